/*
 * Checks that a Rotate3D rotation keeps vector lengths and becomes the identity at zero angles,
 * and that DrawCanvas3D maps pixels to coordinates and back, reaching both range ends with y
 * flipped.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

//
// Tests of the rotation and the pixel/coordinate maps the canvas draws with
//
public class ProjectionTest{

  @Test
  public void rotationKeepsLengthsAndZeroAnglesAreTheIdentity(){
    Rotate3D rot = new Rotate3D(70,90,-100);
    rot.rotate(1,2,3);
    // The vector (1,2,3) has length sqrt(1+4+9) = sqrt(14), and any rotation must keep that
    // length.
    assertEquals(Math.sqrt(14), Math.sqrt(rot.getx()*rot.getx()+rot.gety()*rot.gety()+rot.getz()*rot.getz()), 1e-12);
    rot.setAngle(0,0,0);
    rot.rotate(1,2,3);
    assertEquals(1, rot.getx(), 1e-12);
    assertEquals(2, rot.gety(), 1e-12);
    assertEquals(3, rot.getz(), 1e-12);
  }

  @Test
  public void pixelMapsReachBothEndsAndFlipY(){
    DrawCanvas3D c = new DrawCanvas3D(500,500,-25,25,-15,50,0,0,0,0,0);
    assertEquals(-25, c.pix2x(0), 1e-12);
    // Pixel 499 is the last of 500, so the full x range of 50 spans 499 pixel steps.
    assertEquals(25, c.pix2x(499), 1e-12);
    // Row 0 maps to the top of the y range, 50, so y grows upward while pixel rows grow downward.
    assertEquals(50, c.pix2y(0), 1e-12);
    assertEquals(-15, c.pix2y(499), 1e-12);
    assertEquals(0, c.x2pix(-25));
    assertEquals(499, c.x2pix(25));
    assertEquals(0, c.y2pix(50));
    assertEquals(499, c.y2pix(-15));
  }
}
