/*
 * Bean for a string code and a message, with getters, setters, value equality and a readable
 * string form; either field may be null, and equals and hashCode handle that.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

public class Status {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Status status = (Status) o;

        // A null code matches only a null code; otherwise the strings must be equal.
        if (code != null ? !code.equals(status.code) : status.code != null) return false;
        return message != null ? message.equals(status.message) : status.message == null;

    }

    @Override
    public int hashCode() {
        // A null code counts as 0, so with both fields null the hash is 0.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, e.g. code "7" with no message
        // gives Status{code='7', message='null'}.
        return "Status{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
