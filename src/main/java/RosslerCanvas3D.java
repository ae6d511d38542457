import java.awt.Color;
import java.awt.Graphics;

//
// Canvas to draw 3D Rossler attractor.
//
// This class is extended from DrawCanvas3D class.
//
public class RosslerCanvas3D extends DrawCanvas3D implements Runnable{

   Rossler     rossler;           // Rossler attractor engineal class
   Thread      thread;         // thread of Rossler
   boolean     threadActive = false;
   boolean     shouldStop   = false;

   boolean     axisOn       = true;

   // color attributes
   int         color0,color1;
   int         color0r,color0g,color0b;
   int         color1r,color1g,color1b;

  // constructor
  public RosslerCanvas3D(int xpix, int ypix,
                         double xmin,double xmax,
                         double ymin,double ymax,
                         double theta,double phi,double psi,
                         double dt,
                         int bgcolor,int color0,int color1){
    // bgcolor is passed as both colors; run() sets the line color for each segment.
    super(xpix,ypix,xmin,xmax,ymin,ymax,theta,phi,psi,bgcolor,bgcolor);
    this.color0   = color0;
    this.color1   = color1;
    // Channels are split once so v2col can blend them per segment.
    this.color0r   = (color0 & 0xff0000)>>16;
    this.color0g   = (color0 & 0x00ff00)>>8;
    this.color0b   = (color0 & 0x0000ff);
    this.color1r   = (color1 & 0xff0000)>>16;
    this.color1g   = (color1 & 0x00ff00)>>8;
    this.color1b   = (color1 & 0x0000ff);
    this.rossler   = new Rossler(0.15,0.2,10.0,dt);
    setBackground(new Color(bgcolor));
  }

  // paint
  public void paint(Graphics g){
    if(isFirst){
      isFirst = false;
      offimage = createImage(xpix,ypix);   // offscreen Image
      goff = offimage.getGraphics();       // graphics context for offimage
      // isFirst makes this run once, so the image is prepared and the thread started only on the
      // first paint.
      clear();
      drawAllAxis();
      g.drawImage(offimage,0,0,this);
      // thread start
      thread = new Thread(this);
      threadActive = true;
      thread.start();
    }else{
      g.drawImage(offimage,0,0,this);
    }
  }

  // thread method
  public void run(){
    double xfrom,yfrom,zfrom;
    double xto,yto,zto;
    int x0,y0,x1,y1;
    int xxmin,xxmax,yymin,yymax;
    while(threadActive){
      xfrom = rossler.getx();        // start point
      yfrom = rossler.gety();
      zfrom = rossler.getz();
      rossler.iterate();
      // Two steps per segment, so each drawn line spans 2*dt of time.
      rossler.iterate();
      xto = rossler.getx();
      yto = rossler.gety();
      zto = rossler.getz();
      // The event thread changes the view, range and color under the same lock.
      synchronized(this){
        rot.rotate(xfrom,yfrom,zfrom); // start pixel
        x0 = x2pix(rot.getx());
        y0 = y2pix(rot.gety());
        rot.rotate(xto,yto,zto);       // to pixel
        x1 = x2pix(rot.getx());
        y1 = y2pix(rot.gety());
        setFgColor(v2col(rossler.getv()));

        if(x0<x1){xxmin=x0;xxmax=x1;}else{xxmin=x1;xxmax=x0;}
        if(y0<y1){yymin=y0;yymax=y1;}else{yymin=y1;yymax=y0;}

        // A segment is drawn only if its box plus a 1-pixel margin is inside the canvas. The solver
        // advances either way.
        if(inArea(xxmin-1,yymin-1) && inArea(xxmax+1,yymax+1)){
          drawLine(x0,y0,x1,y1);
	  // Only the changed rectangle is copied to the screen, not the whole image.
	  Graphics g = getGraphics();
	  g.drawImage(offimage,xxmin-1,yymin-1,xxmax+1,yymax+1,
                                           xxmin-1,yymin-1,xxmax+1,yymax+1,this);
	  g.dispose();
        }
      }
      // sleep 10 mili-second
      try{this.thread.sleep(10);}catch(InterruptedException e){}
      // stop request
      if(shouldStop){
        shouldStop   = false;
        threadActive = false;
        break;
      }
    }
    shouldStop   = false;
    threadActive = false;
  }

  // thread watchu dog
  public void cancelCalc(){
    shouldStop = true;
  }

  // velocity to color : v2col(vin)
  public int v2col(double vin){

    double vmax = 25.0;
    double vmin = 0.0;

    int r,g,b;
    int blend;

    // vin=0 gives blend=255 (color1). vin>=25 gives 0 (color0). vin=12.5 gives 128, so red blends
    // 0x00 to 0xFF as 0+255*128/255=128.
    blend = 255-(int)(255*(vin-vmin)/(vmax-vmin));
    if(blend>255) blend=255;
    if(blend<0  ) blend=0;
    r = color0r + (color1r-color0r)*blend/(255);
    g = color0g + (color1g-color0g)*blend/(255);
    b = color0b + (color1b-color0b)*blend/(255);
    // Alpha is forced to opaque.
    return (0xFF000000|(r<<16)| (g<<8)|b);
  }

  // draw X-axis
  public void drawXaxis(int color){
    setFgColor(color);
    // The axes run 30 units from the origin in model space.
    drawLine( 0.0 ,  0.0 ,  0.0 ,
             30.0 ,  0.0 ,  0.0 );
  }

  // draw Y-axis
  public void drawYaxis(int color){
   setFgColor(color);
    drawLine( 0.0 ,  0.0 ,  0.0 ,
              0.0 , 30.0 ,  0.0 );
  }

  // draw Z-axis
  public void drawZaxis(int color){
   setFgColor(color);
    drawLine( 0.0 ,  0.0 ,  0.0 ,
              0.0 ,  0.0 , 30.0 );
  }

  // draw all axis
  public void drawAllAxis(){
    drawXaxis(Color.red.getRGB());
    drawYaxis(Color.green.getRGB());
    drawZaxis(Color.blue.getRGB());
  }

  public void drawAllAxis(int c){
    drawXaxis(c);
    drawYaxis(c);
    drawZaxis(c);
  }


  public void clear(){
    // The drawing color stays bgcolor after this.
    setFgColor(this.bgcolor);
    goff.fillRect(0,0,xpix,ypix);
  }
}
