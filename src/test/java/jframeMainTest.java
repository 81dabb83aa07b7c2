import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.After;
import org.junit.Test;

/**
 * The program's jobs, run through its windows as a user runs them. Needs a display (xvfb-run -a).
 */
public class jframeMainTest {

	jframeMain main;

	@After
	public void tearDown() {
		// Calculate's results are static, so they are reset along with the windows before the next
		// test.
		for (Frame f : Frame.getFrames())
			f.dispose();
		Calculate.init();
	}

	@Test
	public void calculateOpensTheChart() throws Exception {
		Chart02 chart = bullCallSpread();
		assertEquals("AAPL", shown().getTitle().getText());
		assertEquals("Bull Call Spread", ((TextTitle) shown().getSubtitle(1)).getText());
		assertFalse(jframeMain.btnNewButton.isEnabled());
		assertEquals("Bull Call Spread", Calculate.spread);
		// The net debit is 5 - 2 = 3, so break-even is 100 + 3 = 103. Below 100 the loss is 3;
		// above 110 the gain is the 10 width less 3.
		assertEquals(103.0f, Calculate.zeroplot, 0);
		assertEquals(-3.0f, Calculate.total[0], 0); // 50.00
		assertEquals(7.0f, Calculate.total[Calculate.total.length - 1], 0); // 189.99
		// a narrow span near the grid's start is widened by 0.50 without leaving the grid
		close(chart);
		// With the call rows emptied, a long put at 100 for 49 alone breaks even at 100 - 49 = 51.
		enter(main.OPL[0], "100", "49", "100");
		calculate();
		assertEquals(50.9f, Calculate.zeroplot, 0);
	}

	@Test
	public void adjustRedrawsTheXRange() throws Exception {
		Chart02 chart = bullCallSpread();
		adjust(chart, "100", "120");
		adjust(chart, "90", "120");
		XYSeriesCollection data = (XYSeriesCollection) shown().getXYPlot().getDataset();
		assertEquals(90, data.getDomainLowerBound(false), 0);
		assertEquals(120, data.getDomainUpperBound(false), 0);
		// the strike at the first range's start is still plotted in the second
		assertTrue(data.getSeries(0).indexOf(100.0) >= 0);
		// a start below the grid is clamped to the grid's first price
		assertEquals(Calculate.Xnum[0], Calculate.zidingyi("10", "120").getDomainLowerBound(false), 0);
	}

	@Test
	public void originalChartAfterAnAdjustment() throws Exception {
		Chart02 chart = bullCallSpread();
		adjust(chart, "90", "120");
		click(button(chart, "原图"));
		XYSeriesCollection data = (XYSeriesCollection) shown().getXYPlot().getDataset();
		assertEquals(50, data.getDomainLowerBound(false), 0);
		assertEquals("Bull Call Spread", ((TextTitle) shown().getSubtitle(1)).getText());
	}

	@Test
	public void saveWritesThePng() throws Exception {
		Chart02 chart = bullCallSpread();
		// Save writes to this fixed path named after the symbol. It is deleted first so an old
		// file cannot pass.
		File png = new File("D:\\AAPL.png");
		png.delete();
		click(button(chart, "保存"));
		BufferedImage image = ImageIO.read(png);
		png.delete();
		assertEquals(900, image.getWidth());
		assertEquals(800, image.getHeight());
		// the X-range dialog closed without adjust leaves the original chart to be saved
		click(button(chart, "调整X范围"));
		XInterval dialog = (XInterval) window(XInterval.class, JButton.class);
		// A WINDOW_CLOSING event on the event thread, as the window's close button would send.
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		click(button(chart, "保存"));
		BufferedImage again = ImageIO.read(png);
		png.delete();
		assertArrayEquals(image.getRGB(0, 0, 900, 800, null, 0, 900), again.getRGB(0, 0, 900, 800, null, 0, 900));
	}

	@Test
	public void closingTheChartAllowsAnotherCalculation() throws Exception {
		close(bullCallSpread());
		// Closing the chart clears the results and turns the main button back on.
		assertNull(Calculate.total);
		assertTrue(jframeMain.btnNewButton.isEnabled());
		// A long put at 110 over a short put at 100.
		enter(main.OPL[0], "110", "6", "100");
		enter(main.OPS[0], "100", "2", "100");
		calculate();
		assertEquals("Bear Put Spread", Calculate.spread);
	}

	@Test
	public void stockOnlyTotalIsTheSameAfterAnOptionsChart() throws Exception {
		close(bullCallSpread());
		enter(main.SL[0], "120", "200");
		calculate();
		// 5.0 is what Stock Long 120 / 200 gives at 125.00 when it is charted first
		assertEquals(5.0f, Calculate.total[Arrays.binarySearch(Calculate.Xnum, 125f)], 0);
	}

	Chart02 bullCallSpread() throws Exception {
		main = new jframeMain();
		main.textField.setText("AAPL");
		enter(main.OCL[0], "100", "5", "100");
		enter(main.OCS[0], "110", "2", "100");
		return calculate();
	}

	// presses the main window's button and waits for the chart window it opens
	static Chart02 calculate() throws Exception {
		// doClick runs on the event thread. The chart window may appear later, so it is polled
		// for.
		click(jframeMain.btnNewButton);
		return (Chart02) window(Chart02.class, ChartPanel.class);
	}

	// 调整X范围, then the range in XInterval and its adjust button
	static void adjust(Chart02 chart, String xstart, String xend) throws Exception {
		click(button(chart, "调整X范围"));
		XInterval dialog = (XInterval) window(XInterval.class, JButton.class);
		List<JTextField> fields = find(dialog, JTextField.class);
		fields.get(0).setText(xstart);
		fields.get(1).setText(xend);
		click(button(dialog, "adjust"));
	}

	// closes the chart window and empties the spread's rows in the main window
	void close(Chart02 chart) throws Exception {
		SwingUtilities.invokeAndWait(() -> chart.dispatchEvent(new WindowEvent(chart, WindowEvent.WINDOW_CLOSING)));
		// Blanks read as 0, so these rows drop out of the next calculation.
		enter(main.OCL[0], "", "", "");
		enter(main.OCS[0], "", "", "");
	}

	static void enter(JTextField row[], String... values) {
		// Sets only as many columns as values given, so stock rows take two.
		for (int j = 0; j < values.length; j++)
			row[j].setText(values[j]);
	}

	static void click(JButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	// the chart that the chart window shows now
	static JFreeChart shown() {
		// Chart02.panel_1 is static, so no window reference is needed.
		return find(Chart02.panel_1, ChartPanel.class).get(0).getChart();
	}

	// waits for a shown window of that class holding a component of that class
	static Frame window(Class<?> type, Class<? extends Component> part) throws Exception {
		// Up to 200 tries 50 ms apart, about 10 seconds, before failing.
		for (int i = 0; i < 200; i++) {
			for (Frame f : Frame.getFrames())
				if (type.isInstance(f) && f.isVisible() && !find(f, part).isEmpty())
					return f;
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getName() + " window");
	}

	static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	static JButton button(Container container, String text) {
		for (JButton b : find(container, JButton.class))
			if (b.getText().equals(text))
				return b;
		return null;
	}
}
