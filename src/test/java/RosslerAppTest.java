/*
 * Drives the applet the way a host does: init, then placing it in a visible JFrame, then start and
 * stop. It checks that l is the first component of the content pane and that start and stop turn
 * pc3's drawing thread on and off.
 */
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

//
// Test of the applet, driven as an applet host drives it
//
public class RosslerAppTest{

  @Test
  public void hostStopEndsTheDrawingThread() throws Exception{
    RosslerApp app = new RosslerApp();
    app.init();
    assertTrue(app.getContentPane().getComponent(0) == app.l);
    JFrame host = new JFrame();
    host.getContentPane().add(app);
    host.setSize(600,550);
    host.setVisible(true);
    app.start();
    RosslerMainTest.waitFor(() -> app.l.pc3.threadActive);
    app.stop();
    RosslerMainTest.waitFor(() -> !app.l.pc3.threadActive);
    host.dispose();
  }
}
