/*
 * Runs the panel as an applet; stop asks its drawing thread to end.
 */
import javax.swing.JApplet;

public class RosslerApp extends JApplet{
	RosslerMain l;
	public void init(){
		l = new RosslerMain();
		getContentPane().add(l);
	}
	public void stop(){
		l.stop();
	}
}
