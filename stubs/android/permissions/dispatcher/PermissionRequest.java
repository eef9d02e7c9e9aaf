// Stand-in for PermissionsDispatcher 3.x's PermissionRequest (Apache-2.0, permissions.dispatcher), which no
// registry here serves: what a rationale dialog calls to go on with a permission request or to drop it.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
