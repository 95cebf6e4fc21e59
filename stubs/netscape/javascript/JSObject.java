// Stand-in for the browser Java plug-in's bridge to the page's JavaScript: a call on the window is written to standard output.
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {

    public static JSObject getWindow(Applet applet) {
        return new JSObject();
    }

    public Object call(String funcion, Object[] args) {
        // Only prints; the browser would run the page's function.
        System.out.println(funcion + Arrays.toString(args));
        return null;
    }
}
