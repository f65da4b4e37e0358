/*
 * Holds a status int and a message string as public fields, with value equality: two responses are
 * equal when the statuses match and the messages are both null or equal strings.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity;

public class RecipeOrderResponse {
    public int status;
    public String message;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecipeOrderResponse that = (RecipeOrderResponse) o;

        if (status != that.status) return false;
        return message != null ? message.equals(that.message) : that.message == null;

    }

    @Override
    public int hashCode() {
        // For example, status 1 with a null message hashes to 31*1+0 = 31.
        int result = status;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
