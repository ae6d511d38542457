import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

//
// This class is usually extended in RosslerCanvas3D class, not used alone.
//
// This is a utility class for canvases
// methods :
//    drawing methods          : draw***************
//    coordinate transformation: x2pix(),y2pix(),pix2x(),pix2y()
//    color methods            : set***Color()
//    angle methods            : setAngle(),setTheta(),setPhi(),setPsi()
//
public class DrawCanvas3D extends Canvas{
  // coordinate attributes
  double xmin,xmax,ymin,ymax;        // coordinate range
  /**
   * offimage and goff stay null until the first paint(), so drawing and color methods must not run
   * before the canvas has been painted once.
   */
  Image offimage;                    // offscreen Image
  Graphics goff;                     // graphics context for offimage
  int xpix,ypix;                     // canvas size (pix)
  boolean isFirst=true;

  // color attributes
  int    bgcolor,fgcolor;            // background, foreground color

  // angle attributes
  Rotate3D  rot;

  // constructor
  public DrawCanvas3D(int xpix,
                      int ypix,
                      double xmin,
                      double xmax,
                      double ymin,
                      double ymax,
                      double theta,
                      double phi,
                      double psi,
                      int fgcolor,
                      int bgcolor){
    this.xpix    = xpix;
    this.ypix    = ypix;
    this.xmin    = xmin;
    this.xmax    = xmax;
    this.ymin    = ymin;
    this.ymax    = ymax;
    this.fgcolor = fgcolor;
    this.bgcolor = bgcolor;
    this.rot  =new Rotate3D(theta,phi,psi);
    setBackground(Color.white);
  }
  // paint


  public void paint(Graphics g){
    if(isFirst){
      isFirst = false;
      // The image is made here, not in the constructor, because createImage returns null until the
      // canvas is displayable.
      offimage = createImage(xpix,ypix);   // offscreen Image
      goff = offimage.getGraphics();       // graphics context for offimage
      g.drawImage(offimage,0,0,this);
    }else{
      g.drawImage(offimage,0,0,this);
    }
  }

  /**
   * Default update() clears the canvas to the background before paint(). The offscreen image
   * already covers every pixel, so that clear is skipped to avoid flicker.
   */
  public void update(Graphics g){
    paint(g);
  }

  // coordinate transformation : pix <=> x
  public double pix2x(int pix){
    // Pixel 0 maps to xmin and pixel xpix-1 to xmax.
    return xmin+(xmax-xmin)*pix/(xpix-1);
  }

  // coordinate transformation : pix <=> y
  public double pix2y(int pix){
    // The y axis is flipped: pixel 0 is ymax and pixel ypix-1 is ymin.
    return ymax+(ymax-ymin)*pix/(1-ypix);
  }

  // coordinate transformation : x <=> pix
  public int x2pix(double x){
    // The cast truncates toward zero. With xpix=500 and range -25..25, x=0 gives 499*25/50=249.5,
    // which becomes 249.
    return (int)((xpix-1)*(x-xmin)/(xmax-xmin));
  }

  // coordinate transformation : y <=> pix
  public int y2pix(double y){
    // With ypix=500 and range -15..50, y=0 gives (-499)*(-50)/65=383.8, which becomes 383.
    return (int)((1-ypix)*(y-ymax)/(ymax-ymin));
  }


  // drawing method : drawLine(x0,y0,z0,x1,y1,z1)
  public void drawLine(double x0,double y0,double z0,
                       double x1,double y1,double z1){
    // Projection is orthographic: the rotated z is dropped. rot keeps only one result, so each
    // point's x and y are read before the next rotate.
    rot.rotate(x0,y0,z0);
    int p0x = x2pix(rot.getx());
    int p0y = y2pix(rot.gety());
    rot.rotate(x1,y1,z1);
    int p1x = x2pix(rot.getx());
    int p1y = y2pix(rot.gety());
    goff.drawLine(p0x,p0y,p1x,p1y);
  }

  // drawing method : drawLine(p0x,p0y,p1x,p1y)
  public void drawLine(int p0x,int p0y,int p1x,int p1y){
    goff.drawLine(p0x,p0y,p1x,p1y);
  }

  // drawing method : drawLine(x0[],x1[])
  public void drawLine(double[] x0,double[] x1){
    rot.rotate(x0);
    int p0x = x2pix(rot.getx());
    int p0y = y2pix(rot.gety());
    rot.rotate(x1);
    int p1x = x2pix(rot.getx());
    int p1y = y2pix(rot.gety());
    goff.drawLine(p0x,p0y,p1x,p1y);
  }

  // check a point is in the panel : true,false
  public boolean inArea(int px,int py){
    if(px>=0 && px<xpix && py>=0 && py<ypix){
      return true;
    }else{
      return false;
    }
  }

  // foreground color settes
  public void setFgColor(int color){
    fgcolor = color;
    // The drawing color of goff changes too, so later lines and fills use this color.
    goff.setColor(new Color(color));
  }

  // background color setes
  public void setBgColor(int color){
    bgcolor = color;
    // This also sets the drawing color, so anything drawn next uses the background color.
    goff.setColor(new Color(color));
  }

  /**
   * Angles are in degrees; Rotate3D recomputes its matrix on every call.
   */
  public void setAngle(double theta, double phi, double psi){
    rot.setAngle(theta,phi,psi);
  }

  public void setTheta(double theta){
    rot.setTheta(theta);
  }

  public void setPhi(double phi){
    rot.setPhi(phi);
  }

  public void setPsi(double psi){
    rot.setPsi(psi);
  }

}
