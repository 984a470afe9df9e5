/*
 * A coin-matching game simulator with an AWT interface, runnable as an applet or from main. The
 * top panel reads a probability of choosing "Pile" and a number of games. Each Ok or + click
 * validates both fields and triggers a repaint of the Centre canvas. The canvas plays that many
 * games into an off-screen image, adding each gain to the running totals shared with the outer
 * class. Ok clears the totals first, while + keeps accumulating.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

public class jeu2PF1 extends Applet implements ActionListener {
	Button ok, plus;
	Random rnd;
	Panel p;
	Centre c;
	TextField tproba, tn;
	/**
	 * neuros holds the last game's gain, fortune the running sum, total the games counted in it,
	 * and n the games played per click.
	 */
	int neuros, n, fortune, total;
	double proba;
	Font f;
	static final long serialVersionUID = 180209L;

	private Button ajoutb(String s) {
		Button b = new Button(s); b.setFont(f); b.addActionListener(this);
		p.add(b); return b;
	}
	private TextField ajouttf(String s) {
		Label l = new Label(s); l.setBackground(Color.lightGray);
		l.setFont(f); p.add(l);
		TextField tf = new TextField(5); tf.setFont(f);
		p.add(tf); return tf;
	}
	public void init() {
		setLayout(new BorderLayout());
		p = new Panel(); p.setBackground(Color.lightGray);
		c = new Centre();
		add(p, BorderLayout.NORTH); add(c, BorderLayout.CENTER);
		f = new Font("Arial", Font.PLAIN, 10);
		tproba = ajouttf("Je joue \"Pile\" avec la probabilit\u00e9");
		proba = 1.0; tproba.setText(Double.toString(proba));
		tn = ajouttf("; nombre de parties :");
		n = 0; tn.setText(Integer.toString(n));
		ok = ajoutb("Ok"); plus = ajoutb("+");
		rnd = new Random();
	}
	public void actionPerformed(ActionEvent evt) {
		double d = -1.0;
		try { d = Double.parseDouble(tproba.getText()); }
		catch (NumberFormatException e) {}
		// Unparsable or out-of-range input keeps the previous proba.
		if (d >= 0.0 && d <= 1.0) proba = d;
		// A negative or unparsable count keeps the previous n; zero is accepted and then plays no
		// games.
		int k = -1; try { k = Integer.parseInt(tn.getText()); }
		catch (NumberFormatException e) {}
		if (k >= 0) n = k;
		// Writing the values back shows which ones are actually in use after a rejected entry.
		tproba.setText(Double.toString(proba));
		tn.setText(Integer.toString(n));
		if (evt.getSource() == ok) { total = 0; fortune = 0; }
		// The assignment inside the condition sets retrace before the repaint reads it.
		if (c.retrace = (evt.getSource() == ok || evt.getSource() == plus)) c.repaint();
	}
	protected class Centre extends Canvas {
		Image img;
		Graphics g;
		boolean retrace;
		int w, h;
		static final long serialVersionUID = 180209L;
		public void update(Graphics gc) { paint(gc); }
		public void paint(Graphics gc) {
		  // A new or resized canvas gets a fresh buffer and sets retrace, so another n games are
		  // played without resetting fortune or total.
		  if (img == null || w != getSize().width
		                  || h != getSize().height) {
			w = getSize().width; h = getSize().height;
			img = createImage(w, h); g = img.getGraphics();
			g.setColor(Color.white); g.fillRect(0, 0, w, h);
			retrace = true;
		  };
		  if (retrace) {
			retrace = false;
			for (int i = 1; i <= n; ++i) {
			    // Matching 1/1 gains 3 and 0/0 gains 1, both yellow; a mismatch loses 2, in gray.
			    // For any proba p the expected gain is 0.375p·3 + 0.625(1−p)·1 − 2(0.375(1−p) +
			    // 0.625p) = −0.125.
			    int pile = rnd.nextDouble() < 0.375 ? 1 : 0;
			    int desir = rnd.nextDouble() < proba ? 1 : 0;
			    g.setColor(Color.white); g.fillRect(0, 0, w, h);
			    Color cc = Color.gray;
			    neuros = -2;
			    if ( (pile*desir != 0) || (pile == desir && desir == 0) ) {
				cc = Color.yellow;
				neuros = (pile == 1) ? 3 : 1;
			    };
			    fortune += neuros;
			    int neur = Math.abs(neuros);
			    for (int j = 0; j < neur; ++j)
				paintEuro(g, 10+j*50, 30, cc);
			    g.drawString("fortune = "+fortune, 20, 100);
			    g.drawString("nombre de parties = "+ ++total, 20, 120);
			    g.drawString("gain moyen = "
					 +(double) fortune/total, 20, 140);
			    // Copying each game to the screen animates the series.
			    gc.drawImage(img, 0, 0, this);
			}
		  };
		  // Without retrace, the buffer is simply redrawn.
		  gc.drawImage(img, 0, 0, this);
		}
		private void paintEuro(Graphics g, int x, int y, Color couleur) {
		/* Ecrit un symbole euro à partir du point défini en (x, y), sur un disque
		 * de la couleur couleur.
		 * w et h sont des "constantes" de mise à l'échelle du symbole. */
			int w = 40, h = w/2, cercle = w/2;
			// Each disc is 40 pixels wide; callers space them 50 apart so they don't overlap.
			g.setColor(couleur);
			g.fillOval(x, y, w, w);
			g.setColor(Color.black);
			g.drawArc(x+cercle/2, y+cercle/2, h, h, 80, 195);
			g.drawLine(x+cercle/2-3, y+h, x+h, y+h);
			g.drawLine(x+cercle/2-3, y+h+3, x+h, y+h+3);
		}
	}
	public static void main (String args[]) {
		jeu2PF1 applet = new jeu2PF1();
		// init and start are called by hand here, as a browser would call them for an applet.
		applet.init(); applet.start();
		Frame f = new Frame("jeu2PF1");
		f.addWindowListener(new fermer());
		f.add(applet);
		f.setSize(500,200);
		f.setVisible(true);
	}
	protected static final class fermer extends WindowAdapter {
		public void windowClosing(WindowEvent evt) {
			System.exit(0);
		}
	}
}
