/*
 * Immutable result of a backend send: a status and how long to wait before the next request.
 * Equality accepts any BackendResponseBase with an equal status and the same wait.
 */
package app.transport.model;

 public final class BackendResponse extends BackendResponseBase {
    public final ResponseStatus status;
    public final long nextRequestWaitMillis;

    public BackendResponse(ResponseStatus status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public ResponseStatus getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponseBase) {
            BackendResponseBase that = (BackendResponseBase) obj;
            return this.status.equals(that.getStatus())
                    && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-xor mixing as BackendRequest.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        // Folds the 64-bit wait into 32 bits by xoring the high and low halves, then the compound
        // assignment keeps the low 32 bits. For 4294967298 (2^32 + 2): the high half is 1, 1 ^
        // 4294967298 = 4294967299, and the low 32 bits give 3.
        h ^= (nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis;
        return h;
    }

    @Override
    public String toString() {
        return "BackendResponse{"
                + "status=" + status
                + ", nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

}
