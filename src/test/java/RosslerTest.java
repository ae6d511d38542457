import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

//
// Tests of the command-line solver and the rules of its RK4 step
//
public class RosslerTest{

  // runs Rossler.main with the given standard input and returns its output lines
  static String[] runMain(String input){
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(buf));
    try{
      Rossler.main(new String[0]);
    }finally{
      System.setIn(in);
      System.setOut(out);
    }
    return buf.toString().split("\n");
  }

  @Test
  public void mainPrintsOneLinePerStepUntilTmax(){
    // t = 0, 0.01, ..., 0.99 are below 0.995
    String[] lines = runMain("0.995\n");
    assertEquals(100, lines.length);
    assertEquals("3.0 0.1 0.1", lines[0]);
    Rossler r = new Rossler(0.2,0.2,5.7,0.01);
    for(int i=0;i<99;i++) r.iterate();
    assertEquals(r.getx()+" "+r.gety()+" "+r.getz(), lines[99]);
  }

  @Test(expected = NumberFormatException.class)
  public void mainRejectsInputThatIsNotANumber(){
    runMain("ten\n");
  }

  @Test
  public void derivsAreTheRosslerEquations(){
    Rossler r = new Rossler(0.2,0.3,5.7,0.01);
    double[] d = new double[3];
    r.derivs(0,new double[]{1,2,3},d);
    assertArrayEquals(new double[]{-2-3, 1+0.2*2, 0.3+(1-5.7)*3}, d, 1e-12);
  }

  // x at t=1 reached in steps of dt
  static double xAt1(double dt){
    Rossler r = new Rossler(0.2,0.2,5.7,dt);
    for(long i=Math.round(1/dt);i>0;i--) r.iterate();
    return r.getx();
  }

  @Test
  public void stepIsFourthOrder(){
    // For a 4th order method the difference shrinks about 2^4 times when dt halves.
    double d1 = xAt1(0.1)-xAt1(0.05);
    double d2 = xAt1(0.05)-xAt1(0.025);
    assertEquals(16, d1/d2, 1.5);
  }

  @Test
  public void getvIsTheSpeedAtTheStartOfTheLastStep(){
    Rossler r = new Rossler(0.2,0.2,5.7,0.01);
    assertEquals(0, r.getv(), 0);
    // slope at the start value 3 0.1 0.1 is (-0.2, 3.02, 0.2-2.7*0.1)
    r.iterate();
    assertEquals(Math.sqrt(0.2*0.2+3.02*3.02+0.07*0.07), r.getv(), 1e-12);
  }
}
