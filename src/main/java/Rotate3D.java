//
// generate orthogonal 3x3 matrix for 3D rotation
//
// using Euler angle theta,phi,psi(degree)
//
public class Rotate3D{
  /**
   * Angles are kept in radians; the constructor and every setter convert from degrees.
   */
  public double theta;       // angle 
  public double phi;         // angle 
  public double psi;         // angle  
  /**
   * Rows of the rotation matrix that rotate multiplies the vector by; calcCoef rebuilds all nine
   * from the three angles.
   */
  public double a11,a12,a13; // coefficient
  public double a21,a22,a23; // cefficient
  public double a31,a32,a33; // cefficient
  /**
   * Shared output buffer that each rotate call overwrites, so read getx and gety before the next
   * rotate.
   */
  public double[] result;    // rotated resutl (x,y,z)

  // constructor
  public Rotate3D(double theta, double phi, double psi){
    this.theta  = theta*Math.PI/180.0;
    this.phi    = phi  *Math.PI/180.0;
    this.psi    = psi  *Math.PI/180.0;
    calcCoef();
    this.result= new double[3];
  }

  /**
   * With all three angles at zero this gives a11 = a22 = a33 = 1 and every other entry 0, so
   * rotate leaves the vector unchanged.
   */
  public void calcCoef(){
    a11= Math.cos(theta)*Math.cos(phi)*Math.cos(psi)-Math.sin(phi)*Math.sin(psi);
    a12=-Math.cos(theta)*Math.cos(phi)*Math.sin(psi)-Math.sin(phi)*Math.cos(psi);
    a13= Math.sin(theta)*Math.cos(phi);
    a21= Math.cos(theta)*Math.sin(phi)*Math.cos(psi)+Math.cos(phi)*Math.sin(psi);
    a22=-Math.cos(theta)*Math.sin(phi)*Math.sin(psi)+Math.cos(phi)*Math.cos(psi);
    a23= Math.sin(theta)*Math.sin(phi);
    a31=-Math.sin(theta)*Math.cos(psi);
    a32= Math.sin(theta)*Math.sin(psi);
    a33= Math.cos(theta);
  }

  /**
   * Uses only the first three entries of vector.
   */
  public void rotate(double[] vector){
    result[0] = a11*vector[0]+a12*vector[1]+a13*vector[2];
    result[1] = a21*vector[0]+a22*vector[1]+a23*vector[2];
    result[2] = a31*vector[0]+a32*vector[1]+a33*vector[2];
  }

  /**
   * The canvas keeps only result[0] and result[1] as screen x and y and ignores z.
   */
  public void rotate(double x,double y,double z){
    result[0] = a11*x+a12*y+a13*z;
    result[1] = a21*x+a22*y+a23*z;
    result[2] = a31*x+a32*y+a33*z;

  }

  // get first result
  public double getx(){
    return result[0];
  }

  // get second result
  public double gety(){
    return result[1];
  }

  // get third result
  public double getz(){
    return result[2];
  }

  /**
   * Converts from degrees, so 180 is stored as PI, then rebuilds the matrix.
   */
  public void setAngle(double theta, double phi, double psi){
    this.theta  = theta*Math.PI/180.0;
    this.phi    = phi  *Math.PI/180.0;
    this.psi    = psi  *Math.PI/180.0;
    calcCoef();
  }

  public void setTheta(double theta){
    this.theta  = theta*Math.PI/180.0;
    calcCoef();
  }

  public void setPhi(double phi){
    this.phi  = phi*Math.PI/180.0;
    calcCoef();
  }

  public void setPsi(double psi){
    this.psi  = psi*Math.PI/180.0;
    calcCoef();
  }

}
