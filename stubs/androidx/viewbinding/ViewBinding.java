// Stand-in for androidx.viewbinding (not served by the registry): only what the bindings call.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: it hands out the root view of its layout. */
public interface ViewBinding {
	View getRoot();
}
