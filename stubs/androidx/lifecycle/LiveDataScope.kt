// Stand-in: served only in an AAR.
package androidx.lifecycle

interface LiveDataScope<T> {
    suspend fun emit(value: T)
}
