// Stand-in for TakePhoto (com.jph.takephoto), which Maven Central does not serve: asked before each TakePhoto call that needs permissions.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
