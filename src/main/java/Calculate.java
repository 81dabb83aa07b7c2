/*
 * Computes expiry profit-and-loss curves and packages them as JFreeChart XY datasets. It handles
 * up to five long calls, short calls, long puts and short puts, and up to three long and three
 * short stock positions. All state lives in static fields, so the inputs, the price grid and the
 * results are shared by every caller. The constructor finds the input bounds, builds a grid of
 * prices 0.01 apart, sums each leg's profit into an integer total, marks the grid points worth
 * plotting, and starts a thread instance with two datasets. zidingyi later rebuilds a dataset for
 * a chosen price range from the same state, and init resets that state between input sets.
 */
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class Calculate {
	// 用户输入数据的变量
	static float OCL[][] = new float[5][3]; // 存放各个Option数据，0为Strike Price，1为Option Price，2为Contract Size
											// option call long, 5 lines
	static float OCS[][] = new float[5][3]; // option call short, 5 lines
	static float OPL[][] = new float[5][3]; // option put long, 5 lines
	static float OPS[][] = new float[5][3]; // option put short, 5 lines
	static float SL[][] = new float[3][2]; // 存放Stock各个数据，0为Purchase Price,1为Quantity, stock long,
											// 3lines
	static float SS[][] = new float[3][2]; // 0为Call Price, 1为Quantity，short stock, 3lines
	/**
	 * Grid prices in dollars, one per index, each 0.01 above the previous; rebuilt by getCalculate
	 * from xnumi.
	 */
	static float[] Xnum;
	/**
	 * Highest option premium seen by getSize; getSelect widens the plotted window when half its
	 * span is at most Price + 1.
	 */
	static float Price = 0;
	/**
	 * Starts large so the first nonzero strike or stock price replaces it as the minimum; after
	 * getCalculate it holds the grid's lower end.
	 */
	static float Xstart = 9999999;
	/**
	 * Largest strike or stock price found, then the grid's upper end after getCalculate.
	 */
	static float Xend = 0;
	/**
	 * Price span of the plotted range, set by getSelect, then overwritten by getthread, which
	 * resets it to 0 after use.
	 */
	static float interval = 0;

	// 最后计算出来的
	static float total[]; // 总的利润, 共用
	/**
	 * Per-unit profit in dollars at each grid index, filled by getYvalue; an array whose first
	 * value is 0 is treated as an unused leg when datasets are built.
	 */
	static float ocl_1[]; // 每个选项的利润
	static float ocl_2[];
	static float ocl_3[];
	static float ocl_4[];
	static float ocl_5[];
	static float ocs_1[]; // 每个选项的利润
	static float ocs_2[];
	static float ocs_3[];
	static float ocs_4[];
	static float ocs_5[];
	static float opl_1[]; // 每个选项的利润
	static float opl_2[];
	static float opl_3[];
	static float opl_4[];
	static float opl_5[];
	static float ops_1[]; // 每个选项的利润
	static float ops_2[];
	static float ops_3[];
	static float ops_4[];
	static float ops_5[];
	/**
	 * Stock profit per share in dollars at each grid index: price minus purchase price for long,
	 * sale price minus price for short.
	 */
	static float sl_1[];
	static float sl_2[];
	static float sl_3[];
	static float ss_1[];
	static float ss_2[];
	static float ss_3[];

	// 中间计算的变量
	static int ocl[][] = new int[5][3];
	/**
	 * ocl, ocs, opl and ops hold the option inputs in cents, with the size column turned into a
	 * weight of size * 100 / Sizei; sl and ss hold stock prices in cents and quantity weights.
	 */
	static int ocs[][] = new int[5][3];
	static int opl[][] = new int[5][3];
	static int ops[][] = new int[5][3];
	static int sl[][] = new int[3][2];
	static int ss[][] = new int[3][2];
	/**
	 * Sum over all legs of profit in cents times each leg's weight; getSelect divides by 10000 to
	 * get total. Being integers, neighbouring slope differences compare exactly.
	 */
	static int totalint[];
	/**
	 * Value 3 marks the ends of a range being built by yuantu or zidingyi; only points with a
	 * nonzero mark are plotted.
	 */
	static int mark[]; // 选择标记，2是主要选择，1是次要选择，0是次次要选择
	/**
	 * Index 0 is the total, 1 to 5 long calls, 6 to 10 short calls, 11 to 15 long puts, 16 to 20
	 * short puts, 21 to 23 long stock and 24 to 26 short stock. Flags are only ever set to 1 after
	 * allocation, so a series seen once stays in later datasets.
	 */
	static int markseries[]; // 是否有数据，有数据为1，无数据为0
	static String stocksymbol; // 股票符号

	// 输入数据取出来的
	static int Sizei = 1;
	/**
	 * Grid prices in cents, consecutive integers starting at Xstart * 100.
	 */
	static int xnumi[];
	/**
	 * Count of filled input rows across all six arrays; 1 means only the total is plotted, 2 lets
	 * getSelect name a spread.
	 */
	static int linenum = 0;
	/**
	 * Price of the first grid point where the total lies between 0 and 0.1, or -1 when none is
	 * found.
	 */
	static float zeroplot = -1;
	/**
	 * Set by getSize when any option row is filled; it decides how getSizes and getCalculate treat
	 * stock quantities.
	 */
	static boolean markop = false;

	// 曲线命名
	static String Ltotal = "total          ";
	/**
	 * Per-leg labels; getYvalue replaces each used one with its prefix plus strike and premium, or
	 * purchase price for stock. init does not reset these, so they keep earlier text until
	 * overwritten.
	 */
	static String Locl_1 = "Long Call_1"; // Long call line_of..
	static String Locl_2 = "Long Call_2";
	static String Locl_3 = "Long Call_3";
	static String Locl_4 = "Long Call_4";
	static String Locl_5 = "Long Call_5";
	static String Locs_1 = "Short Call_1"; // short call line of..
	static String Locs_2 = "Short Call_2";
	static String Locs_3 = "Short Call_3";
	static String Locs_4 = "Short Call_4";
	static String Locs_5 = "Short Call_5";
	static String Lopl_1 = "Long Put_1";
	static String Lopl_2 = "Long Put_2";
	static String Lopl_3 = "Long Put_3";
	static String Lopl_4 = "Long Put_4";
	static String Lopl_5 = "Long Put_5";
	static String Lops_1 = "Short Put_1";
	static String Lops_2 = "Short Put_2";
	static String Lops_3 = "Short Put_3";
	static String Lops_4 = "Short Put_4";
	static String Lops_5 = "Short Put_5";
	static String Lsl_1 = "Stock Long_1";
	static String Lsl_2 = "Stock Long_2";
	static String Lsl_3 = "Stock Long_3";
	static String Lss_1 = "Stock Short_1";
	static String Lss_2 = "Stock short_2";
	static String Lss_3 = "Stock Short_3";
	/**
	 * Prefixes from which getYvalue builds the per-leg labels.
	 */
	static String Locl = "Long C "; // call line...
	static String Locs = "Short C ";
	static String Lopl = "Long P ";
	static String Lops = "Short P ";
	static String Lsl = "Stock Long ";
	static String Lss = "Stock Short ";

	//图标标题
	static String spread = ""; // 交易方式
	/**
	 * Half-open index range [XIntstart, XIntend) that getCreateByXYDataSet walks; normally the
	 * whole grid, narrowed only inside zidingyi.
	 */
	static int XIntstart=0;
	static int XIntend=0;
	/**
	 * Stores the inputs and runs the whole pipeline: bounds, grid, per-leg profits, point
	 * selection, then charting. A row counts only when its first column is nonzero.
	 */
	public Calculate(String stocksymbol, float[][] OCL, float[][] OCS, float[][] OPL, float[][] OPS, float[][] SL,
			float[][] SS) {
		// These assignments replace the shared static inputs, so the latest constructor call wins
		// for every user of the class.
		this.stocksymbol = stocksymbol;
		this.OCL = OCL;
		this.OCS = OCS;
		this.OPL = OPL;
		this.OPS = OPS;
		this.SL = SL;
		this.SS = SS;


		// Only linenum and Sizei are reset here; Xstart, Xend, Price and markop carry over unless
		// init ran first.
		linenum = 0;
		Sizei = 1;
		// Options are scanned before stocks because getSizes reads markop to decide whether stock
		// quantities set Sizei.
		getSize(this.OCL);
		getSize(this.OCS);
		getSize(this.OPL);
		getSize(this.OPS);
		getSizes(this.SL);
		getSizes(this.SS);// 算出最小Xstart

		// getCalculate needs the bounds and Sizei, getYvalue fills the arrays it allocates,
		// getSelect reads totalint, and getthread needs the marks, so this order must hold.
		getCalculate();
		getYvalue();
		getSelect();

		getthread();
	}

	/**
	 * Builds two datasets from the current marks and passes them to a new thread instance with the
	 * symbol, spread, grid span and zero point.
	 */
	public void getthread() {
		// The index range covers the whole grid here, so this replaces getSelect's interval with
		// the full span; a 50 to 200 grid gives 199.99 - 50 = 149.99.
		interval = Xnum[XIntend-1] - Xnum[XIntstart];
		System.out.println("----------------------------interval = " + interval);
		// End marks are saved before yuantu overwrites them with 3.
		int markstart = mark[0];
		int markend = mark[mark.length - 1];
		// Java evaluates arguments left to right, so the first dataset uses getSelect's marks and
		// only the second, from yuantu, includes both grid ends.
		new thread(stocksymbol, spread, interval, zeroplot, getCreateByXYDataSet(), yuantu()).start();
		interval=0;
		// Puts back the two end marks that yuantu() set to 3, so later datasets are not affected.
		huanyuan(0,mark.length-1,markstart,markend);

	}

	// 完整图初始数据
	public static XYSeriesCollection yuantu() {
		// A nonzero mark on both ends makes the dataset span the whole grid; the caller must
		// restore them afterwards, as getthread does.
		mark[0] = 3;
		mark[mark.length - 1] = 3;
		return getCreateByXYDataSet();
	}

	// 自定义范围的曲线
	public static XYSeriesCollection zidingyi(String xstart, String xend) {
		System.out.println("Xstart =" + Xstart);
		System.out.println("Xend = " + Xend);
		System.out.println("xstart = " + xstart);
		System.out.println("xend = " + xend);
		float xstartf = Float.valueOf(xstart);
		float xendf = Float.valueOf(xend);
		// Prices become grid indices at 100 per dollar from the grid start; with Xstart 50, the
		// range 90 to 110 gives Xs 4000 and Xe 6000.
		int Xs = (int) ((xstartf - Xstart) * 100);
		int Xe = (int) ((xendf - Xstart) * 100);
		System.out.println("Xs = " + Xs);
		System.out.println("Xe = " + Xe);
		// Clamping keeps both indices inside the grid, so a range wholly outside it collapses onto
		// an end point.
		if (Xs < 0)
			Xs = 0;
		if (Xe > Xnum.length - 1)
			Xe = Xnum.length - 1;
		if (Xs > Xnum.length - 1)
			Xs = Xnum.length - 1;
		if (Xe < 0)
			Xe = 0;

		int markstart = mark[Xs];
		int markend = mark[Xe];
		// Setting both ends to 3 puts them in the dataset even when getSelect left them unmarked.
		mark[Xs] = 3;
		mark[Xe] = 3;
		XIntstart=Xs;
		// XIntend is exclusive, hence Xe + 1.
		XIntend=Xe+1;
		XYSeriesCollection dataset = getCreateByXYDataSet();
		// The end marks and the range are restored right after building, so these settings only
		// apply to this one dataset.
		huanyuan(Xs,Xe,markstart,markend);
		// The range goes back to the whole grid so later builds are not limited by it.
		XIntstart=0;
		XIntend=Xnum.length;
		return dataset;
		
	}
	
	/**
	 * Sets both indices back to the marks they held before they were set to 3.
	 */
	public static void huanyuan(int xstart,int xend,int markstart,int markend) {
			// When xstart equals xend the second assignment wins, but both saved values were read
			// before either index changed, so they are equal.
			mark[xstart]=markstart;
			mark[xend]=markend;
	}

	/**
	 * Converts totalint to dollars, marks kinks and the first near-zero point with 2, names
	 * two-leg spreads, then widens the plotted window around the marked points.
	 */
	public void getSelect() {
		int num = 0;
		int markplot = 0;
		for (int i = 0; i < totalint.length; i++) {
			// A full-size leg has weight 100 on cents, so dividing by 10000 gives dollars; 30000
			// becomes 3.0.
			total[i] = (float) totalint[i] / 10000;
		}
		// Only interior points are tested, since a slope needs a neighbour on each side.
		for (int i = 1; i < Xnum.length - 1; i++) {
			int startint = totalint[i] - totalint[i - 1];
			int endint = totalint[i + 1] - totalint[i];
			// Only the first point with total between 0 and 0.1 is taken and recorded as zeroplot;
			// it is not counted in num.
			if (totalint[i] >= 0 && totalint[i] <= 1000 && markplot == 0) {
				mark[i] = 2;
				markplot = 1;
				zeroplot = Xnum[i];
			}
			// A slope change between the two sides is a kink, such as a strike; a straight segment
			// has equal integer steps.
			if (startint != endint) {
				mark[i] = 2;
				num++;
			}
		}

		// Exactly two kinks from exactly two legs is treated as a vertical spread; only the first
		// row of each option array is checked.
		if (num == 2 && linenum == 2) {
			int marks = 0;
			// 用来判断Bull Call Spread / Bear Call Spread
			int marke = 0;
			for (int i = 0; i < Xnum.length; i++) {
				if (mark[i] == 2) {
					marks = i;
					break;
				}
			}
			for (int i = Xnum.length - 1; i >= 0; i--) {
				if (mark[i] == 2) {
					marke = i;
					break;
				}
			}

			if (OCL[0][0] != 0 && OCS[0][0] != 0) {
				// A total rising from the first to the last point marked 2 names the bull spread,
				// otherwise the bear spread.
				if (total[marks] < total[marke]) {
					spread = "Bull Call Spread";
				} else {
					spread = "Bear Call Spread";
				}
			}
			if (OPL[0][0] != 0 && OPS[0][0] != 0) {
				if (total[marks] < total[marke]) {
					spread = "Bull Put Spread";
				} else {
					spread = "Bear Put Spread";
				}
			}
		}

		System.out.println("dianshu = " + num);

		// The window is found from the first and last points with any mark; with no marks both
		// stay 0.
		int marks = 0;
		int marke = 0;
		for (int i = 0; i < Xnum.length; i++) {
			if (mark[i] != 0) {
				marks = i;
				break;
			}
		}
		for (int i = Xnum.length - 1; i >= 0; i--) {
			if (mark[i] != 0) {
				marke = i;
				break;
			}
		}
		// Extending by their distance on each side triples the span; marks at 5000 and 7000 give
		// 3000 to 9000, clamped to the grid.
		int cha = Math.abs(marks - marke);
		System.out.println("Cha = " + cha);
		int xstart = marks - cha;
		int xend = marke + cha;
		if (xstart < 0)
			xstart = 0;
		if (xend > mark.length - 1)
			xend = mark.length - 1;
		// The new ends get mark 1 so getCreateByXYDataSet includes them.
		mark[xstart] = 1;
		mark[xend] = 1;
		interval = Xnum[xend] - Xnum[xstart];
		System.out.println("interval = " + interval);

		// A window narrow against the largest premium is widened by 50 more points (0.50) on each
		// side, and interval becomes twice Price + 1; num0 is only printed.
		if (interval / 2 <= Price + 1) {
			double num0 = Price + 1 - interval;
			System.out.println("num01 = " + num0);
			if (xstart - 50 >= 0)
				xstart -= 50;
			else
				xstart = 0;
			if (xend + 50 >= Xnum.length - 1)
				xend = Xnum.length - 1;
			else
				xend += 50;
			mark[xstart] = 1;
			mark[xend] = 1;
			interval = (Price + 1) * 2;
		}

	}

	/**
	 * Builds one series per curve from the points in [XIntstart, XIntend) whose mark is nonzero,
	 * then adds only series flagged in markseries. Labels are read when each series is created, so
	 * getYvalue must have run first.
	 */
	public static XYSeriesCollection getCreateByXYDataSet() {

		XYSeriesCollection dataset = new XYSeriesCollection();
		XYSeries series0 = new XYSeries(Ltotal);
		XYSeries series1 = new XYSeries(Locl_1);
		XYSeries series2 = new XYSeries(Locl_2);
		XYSeries series3 = new XYSeries(Locl_3);
		XYSeries series4 = new XYSeries(Locl_4);
		XYSeries series5 = new XYSeries(Locl_5);
		XYSeries series6 = new XYSeries(Locs_1);
		XYSeries series7 = new XYSeries(Locs_2);
		XYSeries series8 = new XYSeries(Locs_3);
		XYSeries series9 = new XYSeries(Locs_4);
		XYSeries series10 = new XYSeries(Locs_5);
		XYSeries series11 = new XYSeries(Lopl_1);
		XYSeries series12 = new XYSeries(Lopl_2);
		XYSeries series13 = new XYSeries(Lopl_3);
		XYSeries series14 = new XYSeries(Lopl_4);
		XYSeries series15 = new XYSeries(Lopl_5);
		XYSeries series16 = new XYSeries(Lops_1);
		XYSeries series17 = new XYSeries(Lops_2);
		XYSeries series18 = new XYSeries(Lops_3);
		XYSeries series19 = new XYSeries(Lops_4);
		XYSeries series20 = new XYSeries(Lops_5);
		XYSeries series21 = new XYSeries(Lsl_1);
		XYSeries series22 = new XYSeries(Lsl_2);
		XYSeries series23 = new XYSeries(Lsl_3);
		XYSeries series24 = new XYSeries(Lss_1);
		XYSeries series25 = new XYSeries(Lss_2);
		XYSeries series26 = new XYSeries(Lss_3);

		for (int i = XIntstart; i < XIntend; i++) {
			// With a single leg only the total curve is built.
			if (mark[i] != 0 && linenum == 1) {
				series0.add(Xnum[i], total[i]);
				markseries[0] = 1;
			} else {
				if (mark[i] != 0) {
					series0.add(Xnum[i], total[i]);
					markseries[0] = 1;
				}
				// A leg counts as present when its value at the first grid index is nonzero, so a
				// leg whose profit is exactly 0 there is left out.
				if (ocl_1[0] != 0 && mark[i] != 0) {
					series1.add(Xnum[i], ocl_1[i]);
					markseries[1] = 1;
				}
				if (ocl_2[0] != 0 && mark[i] != 0) {
					series2.add(Xnum[i], ocl_2[i]);
					markseries[2] = 1;
				}
				if (ocl_3[0] != 0 && mark[i] != 0) {
					series3.add(Xnum[i], ocl_3[i]);
					markseries[3] = 1;
				}
				if (ocl_4[0] != 0 && mark[i] != 0) {
					series4.add(Xnum[i], ocl_4[i]);
					markseries[4] = 1;
				}
				if (ocl_5[0] != 0 && mark[i] != 0) {
					series5.add(Xnum[i], ocl_5[i]);
					markseries[5] = 1;
				}
				if (ocs_1[0] != 0 && mark[i] != 0) {
					series6.add(Xnum[i], ocs_1[i]);
					markseries[6] = 1;
				}
				if (ocs_2[0] != 0 && mark[i] != 0) {
					series7.add(Xnum[i], ocs_2[i]);
					markseries[7] = 1;
				}
				if (ocs_3[0] != 0 && mark[i] != 0) {
					series8.add(Xnum[i], ocs_3[i]);
					markseries[8] = 1;
				}
				if (ocs_4[0] != 0 && mark[i] != 0) {
					series9.add(Xnum[i], ocs_4[i]);
					markseries[9] = 1;
				}
				if (ocs_5[0] != 0 && mark[i] != 0) {
					series10.add(Xnum[i], ocs_5[i]);
					markseries[10] = 1;
				}
				if (opl_1[0] != 0 && mark[i] != 0) {
					series11.add(Xnum[i], opl_1[i]);
					markseries[11] = 1;
				}
				if (opl_2[0] != 0 && mark[i] != 0) {
					series12.add(Xnum[i], opl_2[i]);
					markseries[12] = 1;
				}
				if (opl_3[0] != 0 && mark[i] != 0) {
					series13.add(Xnum[i], opl_3[i]);
					markseries[13] = 1;
				}
				if (opl_4[0] != 0 && mark[i] != 0) {
					series14.add(Xnum[i], opl_4[i]);
					markseries[14] = 1;
				}
				if (opl_5[0] != 0 && mark[i] != 0) {
					series15.add(Xnum[i], opl_5[i]);
					markseries[15] = 1;
				}
				if (ops_1[0] != 0 && mark[i] != 0) {
					series16.add(Xnum[i], ops_1[i]);
					markseries[16] = 1;
				}
				if (ops_2[0] != 0 && mark[i] != 0) {
					series17.add(Xnum[i], ops_2[i]);
					markseries[17] = 1;
				}
				if (ops_3[0] != 0 && mark[i] != 0) {
					series18.add(Xnum[i], ops_3[i]);
					markseries[18] = 1;
				}
				if (ops_4[0] != 0 && mark[i] != 0) {
					series19.add(Xnum[i], ops_4[i]);
					markseries[19] = 1;
				}
				if (ops_5[0] != 0 && mark[i] != 0) {
					series20.add(Xnum[i], ops_5[i]);
					markseries[20] = 1;
				}
				if (sl_1[0] != 0 && mark[i] != 0) {
					series21.add(Xnum[i], sl_1[i]);
					markseries[21] = 1;
				}
				if (sl_2[0] != 0 && mark[i] != 0) {
					series22.add(Xnum[i], sl_2[i]);
					markseries[22] = 1;
				}
				if (sl_3[0] != 0 && mark[i] != 0) {
					series23.add(Xnum[i], sl_3[i]);
					markseries[23] = 1;
				}
				if (ss_1[0] != 0 && mark[i] != 0) {
					series24.add(Xnum[i], ss_1[i]);
					markseries[24] = 1;
				}
				if (ss_2[0] != 0 && mark[i] != 0) {
					series25.add(Xnum[i], ss_2[i]);
					markseries[25] = 1;
				}
				if (ss_3[0] != 0 && mark[i] != 0) {
					series26.add(Xnum[i], ss_3[i]);
					markseries[26] = 1;
				}
			}
		}
		// Series are added in index order, which fixes their order in the collection.
		if (markseries[0] == 1)
			dataset.addSeries(series0);
		if (markseries[1] == 1)
			dataset.addSeries(series1);
		if (markseries[2] == 1)
			dataset.addSeries(series2);
		if (markseries[3] == 1)
			dataset.addSeries(series3);
		if (markseries[4] == 1)
			dataset.addSeries(series4);
		if (markseries[5] == 1)
			dataset.addSeries(series5);
		if (markseries[6] == 1)
			dataset.addSeries(series6);
		if (markseries[7] == 1)
			dataset.addSeries(series7);
		if (markseries[8] == 1)
			dataset.addSeries(series8);
		if (markseries[9] == 1)
			dataset.addSeries(series9);
		if (markseries[10] == 1)
			dataset.addSeries(series10);
		if (markseries[11] == 1)
			dataset.addSeries(series11);
		if (markseries[12] == 1)
			dataset.addSeries(series12);
		if (markseries[13] == 1)
			dataset.addSeries(series13);
		if (markseries[14] == 1)
			dataset.addSeries(series14);
		if (markseries[15] == 1)
			dataset.addSeries(series15);
		if (markseries[16] == 1)
			dataset.addSeries(series16);
		if (markseries[17] == 1)
			dataset.addSeries(series17);
		if (markseries[18] == 1)
			dataset.addSeries(series18);
		if (markseries[19] == 1)
			dataset.addSeries(series19);
		if (markseries[20] == 1)
			dataset.addSeries(series20);
		if (markseries[21] == 1)
			dataset.addSeries(series21);
		if (markseries[22] == 1)
			dataset.addSeries(series22);
		if (markseries[23] == 1)
			dataset.addSeries(series23);
		if (markseries[24] == 1)
			dataset.addSeries(series24);
		if (markseries[25] == 1)
			dataset.addSeries(series25);
		if (markseries[26] == 1)
			dataset.addSeries(series26);
		return dataset;
	}

	/**
	 * Fills each used leg's per-unit dollar array and label, adds its weighted cents profit into
	 * totalint, and marks strikes and break-even prices with 1.
	 */
	public void getYvalue() {

		for (int j = 0; j < 5; j++) {
			for (int i = 0; i < xnumi.length; i++) {
				if (OCL[j][0] != 0) {
					// Long call per unit in cents is max(0, x - strike) - premium; strike 100,
					// premium 2 at x 105 gives 300, stored as 3.0, and with weight 100 adds 30000
					// to totalint.
					float max = Math.max(0, xnumi[i] - ocl[j][0]) - ocl[j][1];
					float max1 = (Math.max(0, xnumi[i] - ocl[j][0]) - ocl[j][1]) * ocl[j][2];
					if (j == 0) {
						ocl_1[i] = max / 100;
						Locl_1 = Locl + OCL[j][0] + " " + OCL[j][1];
					} else if (j == 1) {
						ocl_2[i] = max / 100;
						Locl_2 = Locl + OCL[j][0] + " " + OCL[j][1];
					} else if (j == 2) {
						ocl_3[i] = max / 100;
						Locl_3 = Locl + OCL[j][0] + " " + OCL[j][1];
					} else if (j == 3) {
						ocl_4[i] = max / 100;
						Locl_4 = Locl + OCL[j][0] + " " + OCL[j][1];
					} else if (j == 4) {
						ocl_5[i] = max / 100;
						Locl_5 = Locl + OCL[j][0] + " " + OCL[j][1];
					}
					
					// The following check marks the strike and the break-even price: strike plus
					// premium for calls (102.00 in the example) and strike minus premium for puts.
					totalint[i] += max1;
					// 标记记录用（1）
					if (Xnum[i] == OCL[j][0] || Xnum[i] == (ocl[j][0] + ocl[j][1]) / 100.0F)
						mark[i] = 1;
				}
				if (OCS[j][0] != 0) {
					// Short call mirrors the long call: premium minus max(0, x - strike).
					float max = -Math.max(0, xnumi[i] - ocs[j][0]) + ocs[j][1];
					float max1 = (-Math.max(0, xnumi[i] - ocs[j][0]) + ocs[j][1]) * ocs[j][2];
					if (j == 0) {
						ocs_1[i] = max / 100;
						Locs_1 = Locs + OCS[j][0] + " " + OCS[j][1];
					} else if (j == 1) {
						ocs_2[i] = max / 100;
						Locs_2 = Locs + OCS[j][0] + " " + OCS[j][1];
					} else if (j == 2) {
						ocs_3[i] = max / 100;
						Locs_3 = Locs + OCS[j][0] + " " + OCS[j][1];
					} else if (j == 3) {
						ocs_4[i] = max / 100;
						Locs_4 = Locs + OCS[j][0] + " " + OCS[j][1];
					} else if (j == 4) {
						ocs_5[i] = max / 100;
						Locs_5 = Locs + OCS[j][0] + " " + OCS[j][1];
					}
					
					totalint[i] += max1;
					// 标记记录用（1）
					if (Xnum[i] == OCS[j][0] || Xnum[i] == (ocs[j][0] + ocs[j][1]) / 100.0F)
						mark[i] = 1;
				}
				if (OPL[j][0] != 0) {
					// Long put is max(0, strike - x) - premium; the short put below is its
					// negative.
					float max = Math.max(0, opl[j][0] - xnumi[i]) - opl[j][1];
					float max1 = (Math.max(0, opl[j][0] - xnumi[i]) - opl[j][1]) * opl[j][2];
					if (j == 0) {
						opl_1[i] = max / 100;
						Lopl_1 = Lopl + OPL[j][0] + " " + OPL[j][1];
					} else if (j == 1) {
						opl_2[i] = max / 100;
						Lopl_2 = Lopl + OPL[j][0] + " " + OPL[j][1];
					} else if (j == 2) {
						opl_3[i] = max / 100;
						Lopl_3 = Lopl + OPL[j][0] + " " + OPL[j][1];
					} else if (j == 3) {
						opl_4[i] = max / 100;
						Lopl_4 = Lopl + OPL[j][0] + " " + OPL[j][1];
					} else if (j == 4) {
						opl_5[i] = max / 100;
						Lopl_5 = Lopl + OPL[j][0] + " " + OPL[j][1];
					}
				
					totalint[i] += max1;
					// 标记记录用（1）
					if (Xnum[i] == OPL[j][0] || Xnum[i] == (opl[j][0] - opl[j][1]) / 100.0F)
						mark[i] = 1;
				}
				if (OPS[j][0] != 0) {
					float max = -Math.max(0, ops[j][0] - xnumi[i]) + ops[j][1];
					float max1 = (-Math.max(0, ops[j][0] - xnumi[i]) + ops[j][1]) * ops[j][2];
					if (j == 0) {
						ops_1[i] = max / 100;
						Lops_1 = Lops + OPS[j][0] + " " + OPS[j][1];
					} else if (j == 1) {
						ops_2[i] = max / 100;
						Lops_2 = Lops + OPS[j][0] + " " + OPS[j][1];
					} else if (j == 2) {
						ops_3[i] = max / 100;
						Lops_3 = Lops + OPS[j][0] + " " + OPS[j][1];
					} else if (j == 3) {
						ops_4[i] = max / 100;
						Lops_4 = Lops + OPS[j][0] + " " + OPS[j][1];
					} else if (j == 4) {
						ops_5[i] = max / 100;
						Lops_5 = Lops + OPS[j][0] + " " + OPS[j][1];
					}
					
					totalint[i] += max1;
					// 标记记录用（1）
					if (Xnum[i] == OPS[j][0] || Xnum[i] == (ops[j][0] - ops[j][1]) / 100.0F)
						mark[i] = 1;
				}

			}
		}
		// 假如 50 0
		// 49 -50
		for (int j = 0; j < 3; j++) {
			// Stock profit is linear: x minus purchase price for long, sale price minus x for
			// short, weighted by quantity.
			for (int i = 0; i < Xnum.length; i++) {
				if (SL[j][0] != 0) {
					float max = xnumi[i] - sl[j][0];
					float max1 = (xnumi[i] - sl[j][0]) * sl[j][1];

					if (j == 0) {
						sl_1[i] = max / 100;
						Lsl_1 = Lsl + SL[j][0];
					} else if (j == 1) {
						sl_2[i] = max / 100;
						Lsl_2 = Lsl + SL[j][0];
					} else if (j == 2) {
						sl_3[i] = max / 100;
						Lsl_3 = Lsl + SL[j][0];
					}
					totalint[i] += max1;

					// A long stock price is marked only when it lies strictly between 100 and 150;
					// the points 200 indices (2.00) on each side are marked too, clamped to the
					// grid ends.
					if (Xnum[i] > 100 && Xnum[i] < 150) {
						if (Xnum[i] == SL[j][0]) {
							mark[i] = 1;
							int num = i - 200;
							if (num >= 0)
								mark[num] = 1;
							else
								mark[0] = 1;
							num = i + 200;
							if (num <= mark.length - 1)
								mark[num] = 1;
							else
								mark[mark.length - 1] = 1;
						}
					}
				}
				if (SS[j][0] != 0) {
					float max = ss[j][0] - xnumi[i];
					float max1 = (ss[j][0] - xnumi[i]) * ss[j][1];

					if (j == 0) {
						ss_1[i] = max / 100;
						Lss_1 = Lss + SS[j][0];
					} else if (j == 1) {
						ss_2[i] = max / 100;
						Lss_2 = Lss + SS[j][0];
					} else if (j == 2) {
						ss_3[i] = max / 100;
						Lss_3 = Lss + SS[j][0];
					}
					totalint[i] += max1;

					// Short stock marks its price and the points 2.00 on either side, with no
					// price limit.
					if (Xnum[i] == SS[j][0]) {
						mark[i] = 1;
						int num = i - 200;
						if (num >= 0)
							mark[num] = 1;
						else
							mark[0] = 1;
						num = i + 200;
						if (num <= mark.length - 1)
							mark[num] = 1;
						else
							mark[mark.length - 1] = 1;
					}

				}
			}
		}

	}

	/**
	 * Scans one option array; each row with a nonzero strike counts as a leg and updates the
	 * highest premium, the largest contract size and the strike bounds.
	 */
	public void getSize(float[][] OP) {

		for (int i = 0; i < 5; i++) {

			if (OP[i][0] != 0) {
				markop = true;
				linenum++;
				if (OP[i][1] > Price) {
					Price = OP[i][1];
				}
				if (OP[i][2] > Sizei)
					Sizei = (int) OP[i][2];
				if (Xstart > OP[i][0])
					Xstart = OP[i][0];
				if (Xend < OP[i][0])
					Xend = OP[i][0];
			}
		}
	}

	/**
	 * Scans one stock array for price bounds; quantities set Sizei only when no option row was
	 * found.
	 */
	public void getSizes(float[][] OP) {

		for (int i = 0; i < 3; i++) {

			if (OP[i][0] != 0) {
				linenum++;
				if (Xstart > OP[i][0])
					Xstart = OP[i][0];
				if (Xend < OP[i][0])
					Xend = OP[i][0];
				if (!markop)
					if (OP[i][1] > Sizei)
						Sizei = (int) OP[i][1];
			}
		}
	}

	/**
	 * Builds the price grid from the bounds, converts inputs to integer cents and weights, and
	 * allocates every per-point array; must run after getSize and getSizes.
	 */
	public void getCalculate() {
		spread="";
		zeroplot=-1;
		System.out.println("Sizei = " + Sizei);
		// When the lowest price is above 80, the grid runs from Xstart - 50 to Xend + 80.
		// Otherwise it runs from 0 to four times the lowest price, or to Xend + 80 when a higher
		// strike would fall off that grid. For example, strikes 100 to 120 give a grid from 50 to
		// 200, which is 15000 points.
		if (Xstart - 80 > 0) {
			Xstart -= 50;
			Xend += 80;
		}
		else {
			// A single strike of 50 takes this path: Xend becomes 200 and the grid runs from 0 to
			// 200.
			if (Xend >= Xstart * 4)
				Xend += 80;
			else
				Xend = Xstart * 4;
			Xstart = 0;
		}

		// One point per cent of price; the int cast drops any fraction.
		int num = (int) ((Xend - Xstart) * 100);// 得到除法个数
		xnumi = new int[num];
		Xnum = new float[num];
		XIntstart=0;
		XIntend=num;

		for (int i = 0; i < xnumi.length; i++) {
			// The cents grid counts up by one from the start, so Xnum steps by 0.01.
			if (i == 0)
				xnumi[i] = (int) (Xstart * 100);
			else
				xnumi[i] = xnumi[i - 1] + 1;
		}
		for (int i = 0; i < Xnum.length; i++) {
			Xnum[i] = (float) xnumi[i] / 100;
		}
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 3; j++) {
				ocl[i][j] = (int) (OCL[i][j] * 100);
				ocs[i][j] = (int) (OCS[i][j] * 100);
				opl[i][j] = (int) (OPL[i][j] * 100);
				ops[i][j] = (int) (OPS[i][j] * 100);

				// The size column becomes a weight of 100 * size / Sizei in integer division, so
				// the largest size weighs 100 and size 50 beside 100 weighs 50.
				if (j == 2) {
					ocl[i][j] = ocl[i][j] / Sizei;
					ocs[i][j] = ocs[i][j] / Sizei;
					opl[i][j] = opl[i][j] / Sizei;
					ops[i][j] = ops[i][j] / Sizei;
				}
			}

		for (int i = 0; i < 3; i++) {

			sl[i][0] = (int) (SL[i][0] * 100);
			ss[i][0] = (int) (SS[i][0] * 100);
			// With options a stock weight is quantity / Sizei, truncated, so quantity 200 beside a
			// size-100 contract weighs 2; without options the largest quantity weighs 100.
			if (markop) {
				sl[i][1] = (int) (SL[i][1] / Sizei);
				ss[i][1] = (int) (SS[i][1] / Sizei);
			} else {
				sl[i][1] = (int) (SL[i][1] / Sizei * 100);
				ss[i][1] = (int) (SS[i][1] / Sizei * 100);
			}
			System.out.println("ss[i][0] = " + sl[0][0]);
		}
		// New arrays here are what clear mark, markseries and totalint between runs; getYvalue
		// adds into totalint, so it relies on this zeroed start.
		mark = new int[num];
		markseries = new int[27];
		totalint = new int[num];
		total = new float[num];
		ocl_1 = new float[num];
		ocl_2 = new float[num];
		ocl_3 = new float[num];
		ocl_4 = new float[num];
		ocl_5 = new float[num];
		ocs_1 = new float[num];
		ocs_2 = new float[num];
		ocs_3 = new float[num];
		ocs_4 = new float[num];
		ocs_5 = new float[num];
		opl_1 = new float[num];
		opl_2 = new float[num];
		opl_3 = new float[num];
		opl_4 = new float[num];
		opl_5 = new float[num];
		ops_1 = new float[num];
		ops_2 = new float[num];
		ops_3 = new float[num];
		ops_4 = new float[num];
		ops_5 = new float[num];
		sl_1 = new float[num];
		sl_2 = new float[num];
		sl_3 = new float[num];
		ss_1 = new float[num];
		ss_2 = new float[num];
		ss_3 = new float[num];
	}

	/**
	 * Prints the short put array in cents, one row per leg.
	 */
	public void print1() {
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				System.out.print(ops[i][j] + " ");
			}
			System.out.println();
		}
	}
	/**
	 * Restores every input and bound to its starting value and drops the result arrays; call it
	 * before a new Calculate, since the constructor keeps the old Xstart, Xend, Price and markop.
	 */
	public static void init(){
		OCL = new float[5][3]; // 存放各个Option数据，0为Strike Price，1为Option Price，2为Contract Size
												// option call long, 5 lines
		OCS = new float[5][3]; // option call short, 5 lines
		OPL = new float[5][3]; // option put long, 5 lines
		OPS = new float[5][3]; // option put short, 5 lines
		SL = new float[3][2]; // 存放Stock各个数据，0为Purchase Price,1为Quantity, stock long,
												// 3lines
		SS = new float[3][2]; // 0为Call Price, 1为Quantity，short stock, 3lines
		Xnum = null;
		Price = 0;
		Xstart = 9999999;
		Xend = 0;
		interval = 0;

		// 最后计算出来的
		total = null; // 总的利润, 共用
		ocl_1 = null; // 每个选项的利润
		ocl_2 = null;
		ocl_3 = null;
		ocl_4 = null;
		ocl_5 = null;
		ocs_1 = null; // 每个选项的利润
		ocs_2 = null;
		ocs_3 = null;
		ocs_4 = null;
		ocs_5 = null;
		opl_1 = null; // 每个选项的利润
		opl_2 = null;
		opl_3 = null;
		opl_4 = null;
		opl_5 = null;
		ops_1 = null; // 每个选项的利润
		ops_2 = null;
		ops_3 = null;
		ops_4 = null;
		ops_5 = null;
		sl_1 = null;
		sl_2 = null;
		sl_3 = null;
		ss_1 = null;
		ss_2 = null;
		ss_3 = null;

		// 中间计算的变量
		ocl = new int[5][3];
		ocs = new int[5][3];
		opl = new int[5][3];
		ops = new int[5][3];
		sl = new int[3][2];
		ss = new int[3][2];
		totalint = null;
		mark = null; // 选择标记，2是主要选择，1是次要选择，0是次次要选择
		markseries = null; // 是否有数据，有数据为1，无数据为0
		stocksymbol = null; // 股票符号

		// 输入数据取出来的
		Sizei = 1;
		xnumi = null;
		linenum = 0;
		zeroplot = -1;
		markop = false;
		Locl = "Long C "; // call line...
		Locs = "Short C ";
		Lopl = "Long P ";
		Lops = "Short P ";
		Lsl = "Stock Long ";
		Lss = "Stock Short ";
		spread = "";
	}
}
