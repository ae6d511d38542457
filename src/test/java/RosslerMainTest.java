/*
 * Starts the window program through its main method, lets it draw, and then inspects the offscreen
 * image pixel by pixel. Buttons and scroll bars are driven by dispatching events on the AWT event
 * thread. The tests check the title, which colours the image holds, the mapping from speed to
 * colour, the axis and clear buttons, the angle and zoom bars, and that the drawing thread does
 * not project points while the view is changing. Each test that calls start has its thread stopped
 * and its frame disposed afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

//
// Tests of the window program, driven through its frame, buttons and scroll bars
//
public class RosslerMainTest{

  /**
   * These are the only non-trajectory colours allowed in the image, given as 0xRRGGBB with alpha
   * removed; BG is the black background.
   */
  static final int RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF, BG = 0x000000;

  JFrame frame;
  RosslerMain ros;

  static void waitFor(BooleanSupplier done) throws InterruptedException{
    // Polls up to 200 times at 50 ms, about 10 seconds, then asserts once more, so a condition
    // that never becomes true fails the test instead of hanging it.
    for(int i=0;i<200 && !done.getAsBoolean();i++) Thread.sleep(50);
    assertTrue(done.getAsBoolean());
  }

  // starts the window program as a user does and lets it draw for a while
  void start() throws Exception{
    // Frames are snapshotted before main runs so the new window can be found by difference.
    List<Frame> before = Arrays.asList(Frame.getFrames());
    RosslerMain.main(new String[0]);
    for(Frame f : Frame.getFrames()){
      if(!before.contains(f)) frame = (JFrame)f;
    }
    ros = (RosslerMain)frame.getContentPane().getComponent(0);
    waitFor(() -> ros.pc3.threadActive);
    // The half-second pause lets the trajectory build up enough pixels for the colour counts.
    Thread.sleep(500);
  }

  // ends the drawing thread with the program's own stop(), so that the image holds still
  void stopDrawing() throws Exception{
    ros.stop();
    waitFor(() -> !ros.pc3.threadActive);
  }

  @After
  public void close() throws Exception{
    // The drawing thread is stopped before the frame is disposed, and this happens even when the
    // test failed partway.
    if(ros != null) stopDrawing();
    if(frame != null) frame.dispose();
  }

  // number of offscreen pixels whose RGB passes the test
  int count(IntPredicate test){
    BufferedImage img = (BufferedImage)ros.pc3.offimage;
    int n = 0;
    for(int y=0;y<img.getHeight();y++){
      for(int x=0;x<img.getWidth();x++){
        // Masking with 0xFFFFFF drops alpha, so the tests compare plain 0xRRGGBB values.
        if(test.test(img.getRGB(x,y) & 0xFFFFFF)) n++;
      }
    }
    return n;
  }

  int count(int rgb){
    return count(c -> c == rgb);
  }

  // trajectory colours blend color0 0x0000FF to color1 0xFFFFFF: red equals green, blue is full
  static boolean isTrajectory(int c){
    // For example, 0x8080FF passes because blue is FF and red equals green at 80; pure 0x0000FF is
    // excluded so it is counted as an axis colour.
    return (c & 0xFF) == 0xFF && (c >> 16) == ((c >> 8) & 0xFF) && c != BLUE;
  }

  void press(Button b) throws Exception{
    // invokeAndWait returns only after the event is handled, so the next count sees the image the
    // handler produced.
    EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  void move(Scrollbar bar, int value) throws Exception{
    EventQueue.invokeAndWait(() -> {
      // An AWT setValue call fires no AdjustmentEvent by itself, so the event is dispatched by
      // hand to reach the program's listener.
      bar.setValue(value);
      bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    });
  }

  @Test
  public void windowShowsAxesAndTrajectoryColouredBySpeed() throws Exception{
    start();
    stopDrawing();
    assertEquals("Rossler", frame.getTitle());
    assertTrue(count(RED) > 0 && count(GREEN) > 0 && count(BLUE) > 0);
    assertTrue(count(RosslerMainTest::isTrajectory) > 0);
    // Every pixel must be the background, an axis colour or a trajectory shade.
    assertEquals(0, count(c -> c != BG && c != RED && c != GREEN && c != BLUE && !isTrajectory(c)));
  }

  @Test
  public void speedColourGoesFromColor1AtRestToColor0AtSpeed25(){
    RosslerCanvas3D pc3 = new RosslerMain().pc3;
    assertEquals(0xFFFFFFFF, pc3.v2col(0));
    assertEquals(0xFF8080FF, pc3.v2col(12.5));
    // Speeds of 25 or more, as 40 shows, stay at color0.
    assertEquals(0xFF0000FF, pc3.v2col(25));
    assertEquals(0xFF0000FF, pc3.v2col(40));
  }

  @Test
  public void axisButtonErasesThenRedrawsTheAxes() throws Exception{
    start();
    stopDrawing();
    press(ros.button0);
    assertEquals(0, count(RED) + count(GREEN));
    press(ros.button0);
    assertTrue(count(RED) > 0 && count(GREEN) > 0);
  }

  @Test
  public void clearWipesTheTrajectoryAndKeepsTheAxes() throws Exception{
    start();
    stopDrawing();
    press(ros.button1);
    assertEquals(0, count(RosslerMainTest::isTrajectory));
    assertTrue(count(RED) > 0 && count(GREEN) > 0 && count(BLUE) > 0);
  }

  @Test
  public void angleBarsSetTheirAngleAndRedrawTheView() throws Exception{
    start();
    stopDrawing();
    move(ros.bar0, 500);
    // The bar value is read in degrees, with 500 giving 90, and the rotation stores it in radians.
    assertEquals(90, ros.theta, 1e-9);
    assertEquals(Math.PI/2, ros.pc3.rot.theta, 1e-9);
    move(ros.bar1, 400);
    assertEquals(36, ros.phi, 1e-9);
    assertEquals(Math.PI/5, ros.pc3.rot.phi, 1e-9);
    move(ros.bar2, 600);
    assertEquals(-36, ros.psi, 1e-9);
    assertEquals(-Math.PI/5, ros.pc3.rot.psi, 1e-9);
    // Changing the view wipes the trajectory but redraws the axes.
    assertEquals(0, count(RosslerMainTest::isTrajectory));
    assertTrue(count(RED) > 0 && count(GREEN) > 0);
  }

  // a rotation whose angle change takes a while, and that counts the points projected meanwhile
  static class SlowRotate3D extends Rotate3D{
    /**
     * These fields are volatile because the drawing thread writes them while the test thread reads
     * them.
     */
    volatile int used, usedWhileChanging;
    volatile boolean changing;

    SlowRotate3D(){
      super(70,90,-100);
    }

    public void rotate(double x,double y,double z){
      used++;
      if(changing) usedWhileChanging++;
      super.rotate(x,y,z);
    }

    public void setTheta(double theta){
      changing = true;
      // The sleep holds the rotation in its changing state long enough for an unguarded drawing
      // thread to call rotate meanwhile.
      try{Thread.sleep(300);}catch(InterruptedException e){}
      super.setTheta(theta);
      changing = false;
    }
  }

  @Test
  public void drawingThreadWaitsWhileABarChangesTheView() throws Exception{
    start();
    SlowRotate3D rot = new SlowRotate3D();
    ros.pc3.rot = rot;
    // Waiting until used is positive confirms the drawing thread has picked up the swapped-in
    // rotation before the bar moves.
    waitFor(() -> rot.used > 0);
    move(ros.bar0, 500);
    assertEquals(0, rot.usedWhileChanging);
  }

  @Test
  public void zoomBarScalesTheRange() throws Exception{
    start();
    move(ros.bar3, 500);
    // Bar value 500 gives a zoom of 0.51, which scales the base ranges x from -50 to 50 and y from
    // -30 to 100.
    assertEquals(0.51, ros.view, 1e-9);
    assertEquals(-50*0.51, ros.pc3.xmin, 1e-9);
    assertEquals(50*0.51, ros.pc3.xmax, 1e-9);
    assertEquals(-30*0.51, ros.pc3.ymin, 1e-9);
    assertEquals(100*0.51, ros.pc3.ymax, 1e-9);
  }
}
