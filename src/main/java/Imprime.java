/*
 * Downloads the document at the URL in archivo on a background thread and copies its bytes to the
 * path in impresora, treated as the printer device. The outcome is written to the parent applet's
 * label l1, then the applet is repainted and the page's JavaScript function
 * ImpresionRealizadaApplet is called.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import netscape.javascript.JSObject;

public class Imprime extends Thread {

    String archivo;
    String impresora;
	JSObject jsWindow;
	printWeb parent;

    public Imprime(String archivo, String impresora, printWeb parent) {
        this.archivo = archivo;
        this.impresora = impresora;
		this.parent = parent;
    }

    public void run() {
        InputStream is = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;

        BufferedOutputStream bos = null;
        try {
            URL url = new URL(archivo);
            is = url.openStream();
            bis = new BufferedInputStream(is);
            fos = new FileOutputStream(impresora);
            bos = new BufferedOutputStream(fos);

            // copy the document byte by byte to the printer device
            int n;
            while ((n = bis.read()) >= 0) {
                bos.write(n);
                // Flushing after every byte sends each byte to the device at once, at the cost of
                // one write per byte.
                bos.flush();
            }
            bis.close();
            bos.close();
            parent.l1.setText("Archivo impreso. Revise la Impresion.");
        } catch (Exception ex) {
            // Errors are sorted by message text: one starting with the printer path means the
            // printer was unreachable, one equal to the URL means the document failed, and
            // anything else is shown raw.
            if (ex.getMessage() != null && ex.getMessage().startsWith(impresora))
                parent.l1.setText("No se pudo contactar la impresora.");
            else if(archivo.equals(ex.getMessage()))
                parent.l1.setText("No se pudo crear la factura.");
            else
                parent.l1.setText("Desconocido:" + ex.getMessage());
        } finally {
            // Closing the wrappers also closes the underlying streams; this catches streams left
            // open when an exception interrupted the copy.
            try { if (bis != null) bis.close(); } catch (Exception e) { }
            try { if (bos != null) bos.close(); } catch (Exception e) { }
        }
        parent.repaint();
		// The page is notified whether printing succeeded or failed.
		CallJS();
    }

	public void CallJS() {
        jsWindow = JSObject.getWindow(parent);
		
        String args[] = {  };
        jsWindow.call("ImpresionRealizadaApplet", args);
    }

}
