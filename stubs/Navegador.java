// Stand-in for the browser's Java plug-in: shows printWeb in a window, the page's <param>s given as name=value arguments.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class Navegador implements AppletStub {

    String[] parametros;

    Navegador(String[] parametros) {
        this.parametros = parametros;
    }

    public static void main(String[] args) {
        mostrar(args);
    }

    public static printWeb mostrar(String[] args) {
        printWeb applet = new printWeb();
        applet.setStub(new Navegador(args));
        applet.setVisible(false);
        Frame ventana = new Frame("printWeb");
        ventana.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        ventana.add(applet);
        applet.init();
        ventana.setVisible(true);
        applet.setVisible(true);
        ventana.pack();
        applet.start();
        return applet;
    }

    public String getParameter(String nombre) {
        for (String parametro : parametros)
            if (parametro.startsWith(nombre + "="))
                return parametro.substring(nombre.length() + 1);
        return null;
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return null;
    }

    public URL getCodeBase() {
        return null;
    }

    /**
     * Like getDocumentBase and getCodeBase, this returns null, whereas a browser's plug-in
     * supplies the page's context and URLs.
     */
    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }
}
