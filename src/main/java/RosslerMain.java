import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

//
// Main program to draw 3D Rossler attractor and control the parameters.
//
// Classes used in this program.
// 1. RosslerMain           - Main Panel 
// 2. RosslerCanvas3D       - Canvas to draw Rossler attractor
// 3. DrawCanvas3D          - Base canvas
// 4. Rotate3D              - Rotate 3D vector
// 5. Rossler               - Rossler engine
// 6. ParameterBarListener  - Scroll Bar Listener
// 7. RosslerButtonListener - Button Listener
//
public class RosslerMain extends Panel{

  RosslerCanvas3D pc3;

  Scrollbar bar0,bar1,bar2,bar3;
  Button    button0,button1;
  Panel     panel0,panel1,panel2;

  // parameters
  boolean isFirst =true;
  double theta = 70;
  double phi   = 90;
  double psi   = -100;
  double view  = 0.5;

  double xmin = -50.0;
  double xmax =  50.0; 
  double ymin = -30.0;
  double ymax =  100.0;

  static final double thmin =    0.0;
  static final double thmax =  180.0;
  static final int bar0size =  100;
  static final int bar0min =   0;
  static final int bar0max =   1000;

  static final double phimin = -180.0;
  static final double phimax =  180.0;
  static final int bar1size =  100;
  static final int bar1min =   0;
  static final int bar1max =   1000;

  static final double psimin = -180.0;
  static final double psimax =  180.0;
  static final int bar2size =  100;
  static final int bar2min =   0;
  static final int bar2max =   1000;

  static final double viewmin = 0.01;
  static final double viewmax = 1.01;
  static final int bar3size =  100;
  static final int bar3min =   0;
  static final int bar3max =   1000;


  /**
   * Only the low 24 bits of color0 and color1 are used as RGB; bgcolor carries alpha too.
   */
  int bgcolor = 0xFF000000;
  int color0  = 0x0000FF;
  int color1  = 0xFFFFFF;

  // Entry Poit(main) : Application
  public static void main(String[] args){
    // Main Panel
    // Size = 600x550
    RosslerMain l = new RosslerMain();
    l.setPreferredSize(new Dimension(600,550));

    // Frame for Application
    JFrame f = new JFrame("Rossler");
    f.getContentPane().add(l);
    f.addWindowListener(new WindowAdapter(){
                                      public void windowClosing(WindowEvent e){
                                            // Exiting the VM also ends the drawing thread.
                                            System.exit(0);
                                      }
                           }
                       );
    f.pack();
    f.setVisible(true);
  }

  // Constructor
  public RosslerMain(){

    // canvas size
    int width  = 500;
    int height = 500;

    // draw canvas
    pc3    = new RosslerCanvas3D(width,height,xmin*view,xmax*view,ymin*view,ymax*view,
     			       theta,phi,psi,0.015,bgcolor,color0,color1);

    // scroll bar for theta
    int volume0 = (int)((bar0min-bar0max)*(theta-thmin)/(thmax-thmin))+bar0max;
    // AWT caps value at maximum minus visible amount, so max is bar0max+bar0size to let the value
    // reach 1000.
    bar0 = new Scrollbar(Scrollbar.VERTICAL,volume0,bar0size,bar0min,bar0max+bar0size);
    bar0.addAdjustmentListener(new ParameterBarListener(this,0));

    // scroll bar for phi
    int volume1 = (int)((bar1min-bar1max)*(phi-phimin)/(phimax-phimin))+bar1max;
    bar1 = new Scrollbar(Scrollbar.VERTICAL,volume1,bar1size,bar1min,bar1max+bar1size);
    bar1.addAdjustmentListener(new ParameterBarListener(this,1));

    // scroll bar for psi
    int volume2 = (int)((bar2min-bar2max)*(psi-psimin)/(psimax-psimin))+bar2max;
    bar2 = new Scrollbar(Scrollbar.VERTICAL,volume2,bar2size,bar2min,bar2max+bar2size);
    bar2.addAdjustmentListener(new ParameterBarListener(this,2));

    // scroll bar for view
    int volume3 = (int)((bar3min-bar3max)*(view-viewmin)/(viewmax-viewmin))+bar3max;
    bar3 = new Scrollbar(Scrollbar.VERTICAL,volume3,bar3size,bar3min,bar3max+bar3size);
    bar3.addAdjustmentListener(new ParameterBarListener(this,3));

    // button
    button0= new Button("Axis ON/OFF");
    button0.addActionListener(new RosslerButtonListener(this, 0));
    button1= new Button("Clear");
    button1.addActionListener(new RosslerButtonListener(this, 1));

    // canvas pulus scroll bar panel
    panel0 = new Panel();
    panel0.setLayout(new BorderLayout());
    panel0.add("Center",pc3);
    panel0.add("East",bar0);

    // panel + scroll bar for phi
    panel1 = new Panel();
    panel1.setLayout(new BorderLayout());
    panel1.add("Center",panel0);
    panel1.add("East",bar1);

    // panel + scroll bar for psi
    panel2 = new Panel();
    panel2.setLayout(new BorderLayout());
    panel2.add("Center",panel1);
    panel2.add("East",bar2);

    // layout
    this.setLayout(new BorderLayout());
    this.add("Center",panel2);
    this.add("East",bar3);
    this.add("North",button0);
    this.add("South",button1);

  }
  
  // overrides paint() : now do nothing
  public void paint(Graphics g){
  }

  // watchu dog
  public void stop(){
    // The thread ends only after its current sleep.
    pc3.cancelCalc();
  }
}
