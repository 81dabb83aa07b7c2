/*
 * A Thread that holds the arguments of Chart02's constructor and, in run, passes them on to create
 * the chart window on this new thread.
 */
import org.jfree.data.xy.XYSeriesCollection;

class thread extends Thread
{
	String stocksymbol;
	  float interval;
	  XYSeriesCollection dataset;
	  XYSeriesCollection datasetyuan;
	  float zeroplot;
	  String spread;
	 
	  
	  public thread(String stocksymbol,String spread,float interval,float zeroplot,XYSeriesCollection dataset,XYSeriesCollection datasetyuan)
	  {
		  this.stocksymbol=stocksymbol;
		  this.interval=interval;
		  this.dataset=dataset;
		  this.datasetyuan=datasetyuan;
		  this.zeroplot=zeroplot;
		  this.spread=spread;
	  }
	  
	  public void run()
	    {  
		  // The frame is built on this thread, not on the Swing event thread.
		  new Chart02(stocksymbol,spread,interval,zeroplot,dataset,datasetyuan);
	    	    
	    }
}
