/*
 * Holds the parsed error of a failed response in one public field carrying its code and message.
 */
package weldetro.netpoint.weldetro.model.framework;

public class APIError {

    public ErrorDetails error;

}
