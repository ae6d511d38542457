import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//
// This class is Rossler's equation solver
//                      x' = -y-z
//                      y' =  x+ay
//                      z' =  b+(x-c)z
//
// and uses 4th order Runge-Kutta method (rk4)
//
// steps
//  1. set initial value and parameters by the constructor
//  2. iterate()
//  3. get solution x from getx() etc.
//  4. go to 2.
//
// main method
//  TMAX must be entered through STDIN
//  result datas are outputed from STDOUT 
//
public class Rossler{
  
  int N=3;      // number of variables
  double a,b,c; // parameters
  double t,dt;  // time , timestep
  
  // rk4 calculatioin data area
  double[] x,dxdt,xout,dxm,dxt,xt;
  /**
   * Step scratch values: midpoint time, half step and step/6.
   */
  double th,dth,dt6;

  // constructor
  public Rossler(double a, double b, double c, double dt){
    this.a  = a;
    this.b  = b;
    this.c  = c;
    this.dt = dt;
    this.t  = 0;

    // 3 data for calculation
    this.x    = new double[N];
    this.dxdt = new double[N];
    this.xout = new double[N];
    this.dxm  = new double[N];
    this.dxt  = new double[N];
    this.xt   = new double[N];
    
    // initial value (default)
    x[0]=3;
    x[1]=0.1;
    x[2]=0.1;
    // initial d/dt   (default = 0)
    dxdt[0]=0;
    dxdt[1]=0;
    dxdt[2]=0;
  }

  // derivs method (for class Rossler)
  // x : in parameter
  // dxdt : out parameter
  public void derivs(double t,double[] x,double[] dxdt){
    dxdt[0] = -x[1]-x[2];
    dxdt[1] =  x[0]+a*x[1];
    dxdt[2] =  b+(x[0]-c)*x[2];
  }

  public void nextStep(){
    // dxdt is filled at the current x. rk4a uses it as the first slope and getv() reads it.
    derivs(this.t,x,dxdt);
    rk4a();
  }

  // Runge-Kutta method
  // dxt[] and dxm[] are temporary storeage
  void rk4a(){
    dth=dt*0.5;
    dt6=dt/6.0;
    th=t+dth;

    for(int i=0;i<N;i++){
      xt[i]=x[i]+dth*dxdt[i];
    }
    derivs(th,xt,dxt);

    for(int i=0;i<N;i++){
      xt[i]=x[i]+dth*dxt[i];
    }
    derivs(th,xt,dxm);

    // dxm becomes k2+k3, so the update below is dt/6*(k1+2(k2+k3)+k4).
    for(int i=0;i<N;i++){
      xt[i]=x[i]+dt*dxm[i];
      dxm[i] = dxm[i]+dxt[i];
    }
    derivs(t+dt,xt,dxt);

    for(int i=0;i<N;i++){
      // The result goes to xout; x stays unchanged until nextCopy(), so nextStep() must come
      // before it.
      xout[i]=x[i]+dt6*(dxdt[i]+dxt[i]+2*dxm[i]);
    }
  }

  public void nextCopy(){
    for(int i=0;i<N;i++){
      x[i] = xout[i];
    }
    this.t += dt;
  }

  public void iterate(){
    nextStep();
    nextCopy();
  }


  public double getx(){
    return x[0];
  }

  public double gety(){
    return x[1];
  }

  public double getz(){
    return x[2];
  }

  public double geta(){
    return this.a;
  }

  public double getb(){
    return this.b;
  }

  public double getc(){
    return this.c;
  }

  public double gett(){
    return this.t;
  }

  public double[] getout(){
    // Returns the solver's own array, so writes to it change the state.
    return x;
  }

  /**
   * Speed at the start of the last step; it is 0 before the first iterate().
   */
  public double getv(){
    return Math.sqrt(dxdt[0]*dxdt[0]
                    +dxdt[1]*dxdt[1]
                    +dxdt[2]*dxdt[2]); 
  }
  
  public static void main(String[] args){

    double a = 0.2;
    double b = 0.2;
    double c = 5.7;
    double TMAX;
    double dt= 0.01;

    System.err.print("TMAX ? :");
    System.err.flush();
    String ans="";
    try{
      ans = (new BufferedReader(new InputStreamReader(System.in))).readLine();
    }catch(IOException e){}
    // Non-numeric or empty input makes Double.valueOf throw NumberFormatException. An IOException
    // leaves ans empty.
    TMAX = Double.valueOf(ans).doubleValue();

    Rossler rossler = new Rossler(a,b,c,dt);

    // State is printed before each step, so the first line is the start value 3 0.1 0.1. TMAX 10
    // with dt 0.01 gives about 1000 lines.
    while(rossler.gett()<TMAX){

    	System.out.print(rossler.getx()+" "+rossler.gety()+
      " "+rossler.getz()+"\n");

      rossler.iterate();
    }
  }
}
