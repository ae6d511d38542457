/*
 * Turns moves of the four vertical scroll bars into a new view of the canvas: BarID picks theta,
 * phi, psi or zoom, and each branch clears the offscreen image, applies the value, redraws the
 * axes if shown and repaints.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

//
// Scroll Bar Listener for RosslerMain Class
//
class ParameterBarListener implements AdjustmentListener{
	
	RosslerMain ros;
	int BarID;
	
	public ParameterBarListener(RosslerMain ros, int BarID){
		this.ros = ros;
		this.BarID = BarID;
	}
	
    // listener of scrollbar
	public void adjustmentValueChanged(AdjustmentEvent e){
		// The drawing thread projects and draws under the same lock.
		synchronized(ros.pc3){
			if(BarID == 0){
				ros.pc3.clear();
				// The bar maps inverted: value 0 gives thmax 180 and 1000 gives thmin 0, so 500
				// gives -180*500/1000+180 = 90 degrees; phi and psi use the same form.
				ros.theta = (ros.thmin-ros.thmax)*(ros.bar0.getValue()-ros.bar0min)/(ros.bar0max-ros.bar0min)+ros.thmax;
				ros.pc3.setTheta(ros.theta);
				if(ros.pc3.axisOn){
					ros.pc3.drawAllAxis();
				}
				ros.pc3.repaint();
			}else if(BarID == 1){
				ros.pc3.clear();
				ros.phi = (ros.phimin-ros.phimax)*(ros.bar1.getValue()-ros.bar1min)/(ros.bar1max-ros.bar1min)+ros.phimax;
				ros.pc3.setPhi(ros.phi);
				if(ros.pc3.axisOn){
					ros.pc3.drawAllAxis();
				}
				ros.pc3.repaint();
			}else if(BarID == 2){
				ros.pc3.clear();
				ros.psi = (ros.psimin-ros.psimax)*(ros.bar2.getValue()-ros.bar2min)/(ros.bar2max-ros.bar2min)+ros.psimax;
				ros.pc3.setPsi(ros.psi);
				if(ros.pc3.axisOn){
					ros.pc3.drawAllAxis();
				}
				ros.pc3.repaint();
			}else if(BarID == 3){
				ros.pc3.clear();
				// View runs from 1.01 at value 0 down to 0.01 at 1000, and the range is scaled by
				// it, so 0.5 gives x from -25 to 25; x2pix reads these fields on every call.
				ros.view = (ros.viewmin-ros.viewmax)*(ros.bar3.getValue()-ros.bar3min)/(ros.bar3max-ros.bar3min)+ros.viewmax;
				ros.pc3.xmin = ros.xmin*ros.view;
				ros.pc3.xmax = ros.xmax*ros.view;
				ros.pc3.ymin = ros.ymin*ros.view;
				ros.pc3.ymax = ros.ymax*ros.view;
				if(ros.pc3.axisOn){
					ros.pc3.drawAllAxis();
				}
				ros.pc3.repaint();
			}
		}
	}
}
