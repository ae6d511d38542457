import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//
// Button Listener for RosslerMain Class
//
class RosslerButtonListener implements ActionListener{
	
	RosslerMain ros;
	int ButtonID;
	
	public RosslerButtonListener(RosslerMain ros, int ButtonID){
		this.ros = ros;
		this.ButtonID = ButtonID;
	}

	// Execute when button has pushed
	public void actionPerformed(ActionEvent e){
		// The drawing thread sets its color and draws under the same lock.
		synchronized(ros.pc3){
			if(ButtonID == 0){
				if(ros.pc3.axisOn){
					// The axes are erased by drawing them in the background color, which also wipes
					// trajectory pixels lying on them.
					ros.pc3.drawAllAxis(ros.pc3.bgcolor);
					ros.pc3.repaint();
					ros.pc3.axisOn = false;
				}else{
					ros.pc3.drawAllAxis();
					ros.pc3.repaint();
					ros.pc3.axisOn = true;
				}
			}else if(ButtonID == 1){
				// Only the trajectory is lost; the axes come back if they are on.
				ros.pc3.clear();
				if(ros.pc3.axisOn){
					ros.pc3.drawAllAxis();
				}
				ros.pc3.repaint();
			}
		}
	}
}
