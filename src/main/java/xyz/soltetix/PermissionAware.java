/*
 * A single callback that carries only the request code; no permission names are passed.
 */
package xyz.soltetix;

/**
 * An activity told the request code before it asks for permissions.
 */
public interface PermissionAware {
    void onPermissionRequest(int requestCode);
}
