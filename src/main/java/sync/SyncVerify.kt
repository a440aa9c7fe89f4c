/*
 * Constructor arguments are copied into fields, and most of those fields stay hidden. The
 * hand-written equals, hashCode and toString all cover the private fields too, so two instances
 * are equal only when all eleven values match. EMPTY supplies an ERROR-typed instance with blank
 * strings.
 */
package sync

/**
 * Holds a sync verification result; only name, username and jwt are public.
 */
class SyncVerify(
    id: Int = 0, type: Type2, message: String = "", ltoken: String = "", ltokenOld: String = "", 
    name: String, email: String = "", mobileNumber: String = "", username: String, 
    displayName: String = "", jwt: String
) {
    private val id: Int = id
    private val type: Type2 = type
    private val message: String = message
    private val ltoken: String = ltoken
    private val ltokenOld: String = ltokenOld
    val name: String = name
    private val email: String = email
    private val mobileNumber: String = mobileNumber
    val username: String = username
    private val displayName: String = displayName
    val jwt: String = jwt
    enum class Type2 {
        ERROR, SUCCESS
    }
    companion object {
        /**
         * Arguments are positional in constructor order, so the blank strings fill everything from
         * message through jwt, including the required name, username and jwt.
         */
        val EMPTY: SyncVerify = SyncVerify(0, Type2.ERROR, "", "", "", "", "", "", "", "", "")
    }
    /**
     * Fields are compared in declaration order, and the method returns false at the first
     * mismatch.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SyncVerify) return false
        val that: SyncVerify = o
        if (id != that.id) return false
        if (type != that.type) return false
        if (message != that.message) return false
        if (ltoken != that.ltoken) return false
        if (ltokenOld != that.ltokenOld) return false
        if (name != that.name) return false
        if (email != that.email) return false
        if (mobileNumber != that.mobileNumber) return false
        if (username != that.username) return false
        if (displayName != that.displayName) return false
        if (jwt != that.jwt) return false
        return true
    }
    override fun hashCode(): Int {
        // Uses a 31-multiplier fold that starts from id. For example, with id 0 and a type hash of
        // h, the second step gives 31*0+h = h. Every field that equals compares is folded in, so
        // equal objects get equal hashes.
        var result: Int = id
        result = 31 * result + type.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + ltoken.hashCode()
        result = 31 * result + ltokenOld.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + jwt.hashCode()
        return result
    }
    /**
     * Prints every field, private ones included, in declaration order.
     */
    override fun toString(): String {
        return "SyncVerify(" +
                "id=" + id +
                ", type=" + type +
                ", message=" + message +
                ", ltoken=" + ltoken +
                ", ltokenOld=" + ltokenOld +
                ", name=" + name +
                ", email=" + email +
                ", mobileNumber=" + mobileNumber +
                ", username=" + username +
                ", displayName=" + displayName +
                ", jwt=" + jwt +
                ")"
    }
}
