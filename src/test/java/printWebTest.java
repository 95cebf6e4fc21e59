/*
 * Drives printWeb through the Navegador stub, passing the page's parameters as name=value strings,
 * and checks the message it shows for a finished print, for missing parameters and for each
 * failure. The marker line written by the stub JSObject may appear only after mostrar returns, so
 * imprimir captures standard output and waits for it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

public class printWebTest {

    /**
     * Swaps System.out for an autoflushing buffer, then polls every 100 ms, at most 100 times
     * (about ten seconds), for the marker; the assertion fails the test if it never appears.
     */
    static String imprimir(String... parametros) throws Exception {
        ByteArrayOutputStream pagina = new ByteArrayOutputStream();
        System.setOut(new PrintStream(pagina, true));
        printWeb applet = Navegador.mostrar(parametros);
        for (int i = 0; i < 100 && !pagina.toString().contains("ImpresionRealizadaApplet[]"); i++)
            Thread.sleep(100);
        assertTrue(pagina.toString().contains("ImpresionRealizadaApplet[]"));
        return applet.l1.getText();
    }

    @Test
    public void imprimeLaFactura() throws Exception {
        // The euro sign makes the text non-ASCII, so the byte-for-byte check below also covers the
        // encoding.
        String texto = "FACTURA 17\nMesa 2 x 40,00\nTotal 80,00 \u20ac\n";
        File factura = File.createTempFile("factura", ".txt"), impresora = File.createTempFile("lp0", ".prn");
        Files.write(factura.toPath(), texto.getBytes("UTF-8"));
        assertEquals("Archivo impreso. Revise la Impresion.",
                imprimir("archivo=" + factura.toURI(), "impresora=" + impresora));
        assertEquals(texto, new String(Files.readAllBytes(impresora.toPath()), "UTF-8"));
    }

    @Test
    public void informaDeLosParametrosQueFaltan() {
        // Reads the message as soon as mostrar returns, without waiting for the marker.
        assertEquals("Falta archivo a imprimir.", Navegador.mostrar(new String[] {"impresora=/dev/lp0"}).l1.getText());
        assertEquals("Falta impresora", Navegador.mostrar(new String[] {"archivo=file:/f.txt"}).l1.getText());
    }

    @Test
    public void informaDelFallo() throws Exception {
        String impresora = "impresora=" + File.createTempFile("lp0", ".prn");
        assertEquals("No se pudo contactar la impresora.",
                imprimir("archivo=" + File.createTempFile("factura", ".txt").toURI(), "impresora=/no/existe/lp0"));
        // Port 0 picks a free port, and no context is registered, so the request for /f.txt cannot
        // return the invoice.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.start();
        String url = "archivo=http://127.0.0.1:" + servidor.getAddress().getPort() + "/f.txt";
        assertEquals("No se pudo crear la factura.", imprimir(url, impresora));
        servidor.stop(0);
        // A bare file name has no scheme, so the expected text carries java.net.URL's "no
        // protocol" message.
        assertEquals("Desconocido:no protocol: factura.txt", imprimir("archivo=factura.txt", impresora));
    }
}
