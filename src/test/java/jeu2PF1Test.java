/*
 * Drives the game through its real window: each test runs main, finds the visible frame titled
 * jeu2PF1, treats its first component as the game panel, then fills both text fields and fires a
 * button's action before checking its fields.
 */
import static org.junit.Assert.assertEquals;
import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Starts the program through main and presses its buttons as a user does. */
public class jeu2PF1Test {
	Frame fr;
	jeu2PF1 a;
	Robot r;

	@Before public void demarre() throws Exception {
		jeu2PF1.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals("jeu2PF1")) fr = f;
		a = (jeu2PF1) fr.getComponent(0);
		r = new Robot(); r.waitForIdle();
	}
	@After public void ferme() { fr.dispose(); }

	void appuie(Button b, String p, String n) throws Exception {
		// Text and event go in one invokeAndWait so the handler reads the new values; waitForIdle
		// lets queued work finish before asserting.
		EventQueue.invokeAndWait(() -> { a.tproba.setText(p); a.tn.setText(n);
			b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())); });
		r.waitForIdle();
	}

	@Test public void okJoueDepuisZero() throws Exception {
		appuie(a.ok, "0", "10");
		assertEquals(10, a.total);
		assertEquals(0, (a.fortune + 20) % 3);
		appuie(a.ok, "1", "10");
		assertEquals(10, a.total);
		assertEquals(0, (a.fortune + 20) % 5);
	}

	@Test public void plusAjouteAuxTotaux() throws Exception {
		appuie(a.ok, "0", "10");
		appuie(a.plus, "0", "5");
		assertEquals(15, a.total);
		// had "+" reset the fortune, fortune + 30 would be 2 modulo 3
		assertEquals(0, (a.fortune + 30) % 3);
	}

	@Test public void mauvaiseSaisieGardeLesValeurs() throws Exception {
		appuie(a.ok, "0.5", "4");
		// Non-numeric, negative and above-one inputs must each be rejected, keeping the 0.5 and 4
		// from the first press.
		for (String[] s : new String[][] {{"abc", "-3"}, {"-0.5", "x"}, {"1.05", "4"}}) {
			appuie(a.ok, s[0], s[1]);
			assertEquals(0.5, a.proba, 0);
			assertEquals(4, a.n);
			assertEquals("0.5", a.tproba.getText());
			assertEquals("4", a.tn.getText());
		}
	}
}
