// Stand-in for PermissionsDispatcher 3.x's GrantableRequest (Apache-2.0, permissions.dispatcher), which no
// registry here serves: a PermissionRequest that also runs the guarded action once the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
