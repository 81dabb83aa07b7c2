/*
 * Shows a profit-versus-stock-price line chart in a window with three buttons: restore the initial
 * chart, open a dialog for a custom X range, and save the chart on screen as a PNG. The
 * constructor stores its arguments, builds the layout and puts the chart from getJFreeChartyuan
 * into panel_1. Several fields are static (panel_1, stocksymbol, zeroplot, datasetother,
 * markchart) so that the static getJFreeChartOther, called from the X-range dialog, can swap
 * panel_1's contents and so that the save button can rebuild whichever chart is shown. That static
 * method needs a Chart02 to have been constructed first, because panel_1 is null until then.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleEdge;

public class Chart02 extends JFrame
{
  private JPanel contentPane;
  /**
   * Used as the chart title and as the saved file's name; static so the static getJFreeChartOther
   * can title its chart with it.
   */
  static String stocksymbol;
  /**
   * Holds the ChartPanel on screen; each chart switch empties it and adds a new ChartPanel.
   */
  static JPanel panel_1=null;
  /**
   * Passed to setRangeAboutValue(0, interval), so it is the full length of the Profit axis centred
   * on zero: 200 gives -100 to 100.
   */
  static float interval;
  /**
   * Only its series count is read here, for the dashed-stroke loop and the legend margin.
   */
  XYSeriesCollection dataset;
  /**
   * The data plotted in the initial chart.
   */
  XYSeriesCollection datasetyuan;
  static XYSeriesCollection datasetother;
  /**
   * Only values of 0 or more place the domain crosshair, so -1 means no crosshair.
   */
  static float zeroplot=-1.0f;//x轴为0的位置
  /**
   * Which chart is on screen: 2 is the chart built from datasetyuan, 3 is the chart built from a
   * custom X range. Save reads this to choose what to write. Static because the X-range dialog sets
   * it through the static getJFreeChartOther when it shows the custom range.
   */
  static int markchart=2;
  /**
   * Text of the bold subtitle, shown only in the initial chart.
   */
  String spread="";
  static String version="V1.8  © 2017 SAMPLE LABS";//当前版本号
  static float alpha=0.18f; //背景透明度
  /**
   * Create the frame.
   */
  public Chart02(String stocksymbol,String spread,float interval,float zeroplot,XYSeriesCollection dataset,XYSeriesCollection datasetyuan)
  {
	
	  super.repaint();
		addWindowListener(new WindowAdapter() 
		{
			@Override
			public void windowClosing(WindowEvent event) 
			{ 
				// Closing disposes the frame, and this listener is where the shared calculation
				// state is reset and the main window's button is turned back on.
				Calculate.init();
				jframeMain.setButtontrue();
			} 
		});
	  
	  // stocksymbol, interval and zeroplot are static, so these writes replace the values that any
	  // earlier Chart02 and the static getJFreeChartOther use.
	  this.stocksymbol=stocksymbol;
	  this.interval=interval;
	  this.dataset=dataset;
	  this.datasetyuan=datasetyuan;


	  this.zeroplot=zeroplot;
	  this.spread=spread;
	  // Reset because the static flag may still be 3 from a custom range shown in an earlier
	  // window.
	  markchart=2;
	  setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setBounds(100, 100, 950, 700);
    setVisible(true);
    //将窗口显示在屏幕的中央
    int w = (Toolkit.getDefaultToolkit().getScreenSize().width - this.getWidth()) / 2;
    int h = (Toolkit.getDefaultToolkit().getScreenSize().height - this.getHeight())/ 2;
     this.setBounds(w, h, 950, 700);
     
     
    contentPane = new JPanel();
    contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
    setContentPane(contentPane);
    contentPane.setLayout(new BorderLayout(0, 0));
    
    // The chart sits in panel_1 inside the centre panel, and the buttons sit in panel_2 along the
    // bottom.
    JPanel panel = new JPanel();
    contentPane.add(panel, BorderLayout.CENTER);
    panel.setLayout(new BorderLayout(0, 0));
    
     panel_1 = new JPanel();
    panel.add(panel_1, BorderLayout.CENTER);
    
    JPanel panel_2 = new JPanel();
    contentPane.add(panel_2, BorderLayout.SOUTH);
    panel_2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    
    JButton btnNewButton = new JButton("原图");
    btnNewButton.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent arg0) {
    		// Skips the rebuild when the initial chart is already on screen.
    		if(markchart!=2)
    		{
    			
    			markchart=2;
    			JFreeChart chartyuan=getJFreeChartyuan();
    		    ChartPanel cp=new ChartPanel(chartyuan);
    		    cp.setMouseWheelEnabled(false);	
    		  cp.setMouseZoomable(false);
    		  // Removing the old ChartPanel before adding the new one keeps a single chart in
    		  // panel_1; validate makes the layout take in the new component.
    		  panel_1.removeAll();
    		  panel_1.add(cp);
    		  panel_1.repaint();
    		      repaint();
    		  validate();
    			
    		}
    	}
    });
    panel_2.add(btnNewButton);
    
    JButton btnNewButton_1 = new JButton("调整X范围");
    btnNewButton_1.addActionListener(new ActionListener() {
    	// Opening the dialog from another thread leaves this handler free; the dialog later calls
    	// the static getJFreeChartOther.
    	public void actionPerformed(ActionEvent e) {
    		(new thth()).start();
    	}
    });
    panel_2.add(btnNewButton_1);
    
    JButton button = new JButton("保存");
    button.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		try
    		{
    			// The file is named after the stock symbol at the root of drive D; the parent
    			// directory is created if it is missing.
    			File outFile = new File("D:\\"+stocksymbol+".png").getAbsoluteFile();
    			//先得到文件的上级目录，并创建上级目录，在创建文件
                   if(!outFile.getParentFile().exists()){
                       outFile.getParentFile().mkdirs();
                   }
			FileOutputStream out = new FileOutputStream(outFile);
			JFreeChart chart=null;
			// The chart is rebuilt from whichever data markchart says is on screen; for any value
			// other than 2 or 3, chart stays null.
			if(markchart==2)
			{
	    		chart=getJFreeChartyuan();
			}
			else if(markchart==3)
			{
				chart=getJFreeChartOther();
			}
    		
			// The image is always 900 by 800 pixels, whatever the window size.
			ChartUtilities.writeChartAsPNG(out, chart, 900, 800);
			out.flush();
			out.close();
    		}
    		catch(Exception e22)
    		{
    		}
    	}
    });
    panel_2.add(button);
    
    panel_1.setLayout(new BorderLayout(0, 0));
    
    
    // The initial chart, with wheel and drag zoom turned off as in the other chart panels.
    JFreeChart chart=getJFreeChartyuan();
    ChartPanel cp=new ChartPanel(chart);
    cp.setMouseWheelEnabled(false);
  cp.setMouseZoomable(false);
    panel_1.add(cp);
        repaint();
   //重绘   
	panel_1.repaint();
    validate();
  }
  
  
  /**
   * Rebuilds the custom-range chart from datasetother as a JFreeChart only, without touching
   * panel_1; the save button calls it when markchart is 3.
   */
  public JFreeChart getJFreeChartOther()
  {
     JFreeChart chart=ChartFactory.createXYLineChart(stocksymbol, "Stock Price","Profit", datasetother, PlotOrientation.VERTICAL, true, true, false);
       XYPlot plot=(XYPlot)chart.getPlot();
       XYLineAndShapeRenderer lineandshaperenderer=(XYLineAndShapeRenderer)plot.getRenderer();
       // Series 0 is drawn solid and 4 pixels wide; every other series is 3 pixels wide and
       // dashed, 6 on and 12 off.
       BasicStroke realLine=new BasicStroke(4.0f);
	   lineandshaperenderer.setSeriesStroke(0,realLine);
	   for(int i=1;i<dataset.getSeriesCount();i++)
	   {
		   lineandshaperenderer.setSeriesStroke(
                   i, new BasicStroke(
                       3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 
                       1.0f, new float[] {6.0f, 12f}, 5.0f
                   )
               );	 
	   }
	   
	    String fontName ="黑体";
       
        
         TextTitle subtext=new TextTitle("", new Font(fontName, Font.BOLD, 20));
         TextTitle subtext01=new TextTitle(version);
         subtext01.setPosition(RectangleEdge.BOTTOM);
         // The empty bold subtitle and the bottom version line get the same margins as in the
         // other two chart builders, so the three charts share one layout.
         subtext.setMargin(0, 0, 0, -130);
         chart.addSubtitle(subtext);
         chart.addSubtitle(subtext01);
        
        LegendTitle legendTitle=chart.getLegend();
        legendTitle.setPosition(RectangleEdge.RIGHT);
       // The legend's top margin shrinks by 25 per series: 3 series give 485 - 75 = 410. From 20
       // series on, the margin is negative.
       legendTitle.setMargin(485-25*dataset.getSeriesCount(),0,0,0); 
      
       plot.setDomainCrosshairVisible(true);
           plot.setRangeCrosshairVisible(true);
           plot.setDomainGridlineStroke(new BasicStroke(1.0f));
           plot.setRangeGridlineStroke(new BasicStroke(1.0f));   
               
          subtext01.setMargin(0, 0, 0,500);
           if(zeroplot>=0)
        	   plot.setDomainCrosshairValue(zeroplot);  
           plot.setBackgroundAlpha(alpha);//透明度
           plot.setBackgroundPaint(Color.gray);
           
           return chart;
  }
  
  /**
   * Builds a chart from the dataset that the X-range dialog computed and shows it in panel_1.
   * Storing the dataset in datasetother and setting markchart to 3 lets the save button rebuild
   * this chart later. The Profit axis is given length interval01 centred on zero.
   */
  public static  void getJFreeChartOther(XYSeriesCollection dataset,float interval01)
  {
     JFreeChart chart=ChartFactory.createXYLineChart(stocksymbol, "Stock Price","Profit", dataset, PlotOrientation.VERTICAL, true, true, false);
       XYPlot plot=(XYPlot)chart.getPlot();
       datasetother=dataset;
       markchart=3;
       XYLineAndShapeRenderer lineandshaperenderer=(XYLineAndShapeRenderer)plot.getRenderer();
       BasicStroke realLine=new BasicStroke(4.0f);
	   lineandshaperenderer.setSeriesStroke(0,realLine);
	   for(int i=1;i<dataset.getSeriesCount();i++)
	   {
		   lineandshaperenderer.setSeriesStroke(
                   i, new BasicStroke(
                       3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 
                       1.0f, new float[] {6.0f, 12f}, 5.0f
                   )
               );	 
	   }
	   plot.setDomainGridlineStroke(new BasicStroke(1.0f));
       plot.setRangeGridlineStroke(new BasicStroke(1.0f));
	   String fontName ="黑体";
          TextTitle subtext=new TextTitle("", new Font(fontName, Font.BOLD, 20));
           TextTitle subtext01=new TextTitle(version);
           subtext01.setPosition(RectangleEdge.BOTTOM);
           subtext.setMargin(0, 0, 0, -130);
           subtext01.setMargin(0, 0, 0,500);
           chart.addSubtitle(subtext);
           chart.addSubtitle(subtext01);
       LegendTitle legendTitle=chart.getLegend();
       legendTitle.setPosition(RectangleEdge.RIGHT);
      legendTitle.setMargin(485-25*dataset.getSeriesCount(),0,0,0); 
      
        plot.setDomainCrosshairVisible(true);
          plot.setRangeCrosshairVisible(true);    
          if(zeroplot>=0)
       	   plot.setDomainCrosshairValue(zeroplot);  
          plot.setBackgroundAlpha(alpha);//透明度
          plot.setBackgroundPaint(Color.gray);
          
          ValueAxis valueAxis=plot.getRangeAxis();
    	 // interval01 is EndX minus StartX from the dialog: StartX 10 and EndX 50 give 40, so the
    	 // Profit axis runs from -20 to 20.
    	 valueAxis.setRangeAboutValue(0, interval01);
	   
          ChartPanel cp=new ChartPanel(chart);
       cp.setMouseWheelEnabled(false);
        cp.setMouseZoomable(false);
           
           // Replaces the current chart; this fails with a null panel_1 if no Chart02 has been
           // constructed.
           panel_1.removeAll();
           panel_1.add(cp);
            
           panel_1.repaint();
           panel_1.validate();
  }
  
  public JFreeChart getJFreeChartyuan()
  {
	  
	  // setChartTheme is global in ChartFactory, so this theme also applies to every chart created
	  // afterwards, including both getJFreeChartOther variants.
	  StandardChartTheme mChartTheme = new StandardChartTheme("CN");
	  ChartFactory.setChartTheme(mChartTheme);
	  
	  JFreeChart chart=ChartFactory.createXYLineChart(stocksymbol, "Stock Price","Profit", datasetyuan, PlotOrientation.VERTICAL, true, true, false);
	 
	  XYPlot plot=(XYPlot)chart.getPlot();

        

	    XYLineAndShapeRenderer lineandshaperenderer=(XYLineAndShapeRenderer)plot.getRenderer();
	    BasicStroke realLine=new BasicStroke(4.0f);
	   lineandshaperenderer.setSeriesStroke(0,realLine);
	   for(int i=1;i<dataset.getSeriesCount();i++)
	   {
		   lineandshaperenderer.setSeriesStroke(
                 i, new BasicStroke(
                      3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 
                      1.0f, new float[] {6.0f, 12f}, 5.0f
                  )
              );	 
	   }
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        plot.setDomainGridlineStroke(new BasicStroke(1.0f));
        plot.setRangeGridlineStroke(new BasicStroke(1.0f));
        // The crosshair is set only when zeroplot is 0 or more.
        if(zeroplot>=0)
     	   plot.setDomainCrosshairValue(zeroplot);
	 String fontName ="黑体";
        // Only this chart shows spread; the other two use an empty subtitle.
        TextTitle subtext=new TextTitle(spread, new Font(fontName, Font.BOLD, 20));
        TextTitle subtext01=new TextTitle(version);
        subtext01.setPosition(RectangleEdge.BOTTOM);
        subtext01.setMargin(0, 0, 0,500);
        subtext.setMargin(0, 0, 0, -130);
        chart.addSubtitle(subtext);
        chart.addSubtitle(subtext01);
        
         
       LegendTitle legendTitle=chart.getLegend();
       legendTitle.setPosition(RectangleEdge.RIGHT);
       legendTitle.setMargin(485-25*dataset.getSeriesCount(),0,0,0); 
      
                           
           
           
           plot.setBackgroundAlpha(alpha);//透明度
	        plot.setBackgroundPaint(Color.gray);
	       ValueAxis valueAxis=plot.getRangeAxis();
	 
	       
	       // With interval 200, the Profit axis shows -100 to 100.
	       valueAxis.setRangeAboutValue(0, interval);
		 return chart;
  }
}
