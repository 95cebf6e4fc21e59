/*
 * Applet that reads the archivo and impresora parameters, shows status in l1, and starts one
 * Imprime thread the first time it becomes visible. If either parameter is missing, init shows a
 * message and returns before registering the listener, so nothing prints.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Label;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class printWeb extends Applet 
{
    
    String archivo;
    String impresora;
	public Label l1,l2;
	boolean printed;
	
	public void init()
	{
		setSize(500,40);
		setBackground( new Color(0,110,173));
		setForeground( new Color(255,255,255));
		// The padded text sets each label's initial width, leaving room for status messages set
		// later.
		l1 = new Label("                                                                                              ");
		l2 = new Label("                                                                                              ");
		add(l1);
		add(l2);
        String paramArchivo = getParameter("archivo");
        if (paramArchivo != null) {
            archivo = paramArchivo;
            String paramImpresora = getParameter("impresora");
            if (paramImpresora != null) {
                impresora = paramImpresora;
			}
			else
			{
				l1.setText("Falta impresora");
				return;
			}
		}
		else
		{
			l1.setText("Falta archivo a imprimir.");
			return;
		}			
		printed = false;
		// print once, the first time the applet becomes visible
		addComponentListener(
		new ComponentListener()
		{
			public void componentShown(ComponentEvent e)
			{
				if (!printed)
				{
					try {imprimir();}
					catch (Exception ex)
					{
					}
					// Set even when imprimir throws, so showing the applet again never starts a
					// second print.
					printed = true;
				}
			}

			public void componentHidden(ComponentEvent e)
			{
			}

			public void componentMoved(ComponentEvent e)
			{
			}

			public void componentResized(ComponentEvent e)
			{
			}
		}
		);

	}
	
	public void imprimir()
	{
		Imprime trabajo = new Imprime(archivo,impresora,this);
		l1.setText("Imprimiendo.... si no responde active su impresora");
		// start returns immediately; the thread later overwrites this message in l1 with the
		// result.
		trabajo.start();
		repaint();
	}
}
