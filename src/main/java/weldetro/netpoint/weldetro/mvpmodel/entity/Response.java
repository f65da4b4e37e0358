package weldetro.netpoint.weldetro.mvpmodel.entity;

/**
 * Reply of a change request: {"status":{"code":..,"message":..}}.
 */
public class Response {
    private Status status;

    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                '}';
    }
}
