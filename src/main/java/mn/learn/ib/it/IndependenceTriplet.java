package mn.learn.ib.it;

import java.util.List;

/**
 * The assertion "x is independent of y given the variables z".
 */
public class IndependenceTriplet {

	private int x;
	private int y;
	private List<Integer> z;

	public IndependenceTriplet(int x, int y, List<Integer> z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX(){
		return x;
	}

	public int getY(){
		return y;
	}

	public List<Integer> getZ(){
		return z;
	}
}
