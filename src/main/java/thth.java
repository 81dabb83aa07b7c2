/**
 * A Thread whose run opens a new XInterval dialog, started by Chart02's X-range button.
 */
class thth extends Thread
{
	  public void run()
	    {  
		  new XInterval();
	    	    
	    }
}
