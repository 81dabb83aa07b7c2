/*
 * Builds a fixed-position Swing form with six grids of text fields, one grid per leg type.
 * Pressing Calculate turns each grid into a float matrix and passes the matrices, with the symbol,
 * to Calculate. The button is static so another window can turn it back on through setButtontrue.
 */
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Main window: reads the stock symbol and the option and stock legs, and starts Calculate, which
 * opens the chart. The button stays off until the chart window is closed.
 */
public class jframeMain extends JFrame {

	private JPanel contentPane;
	JTextField textField;
	/**
	 * Grids are indexed [row][column]; the four option grids are 5 rows by 3 columns (strike,
	 * option price, contract size), and the stock grids are 3 rows by 2 columns (price, quantity).
	 */
	JTextField OCL[][];
	JTextField OCS[][];
	JTextField OPL[][];
	JTextField OPS[][];
	JTextField SL[][];
	JTextField SS[][];
	/**
	 * Static so setButtontrue can reach it without an instance; a second jframeMain would
	 * overwrite it.
	 */
	static JButton btnNewButton;

	public static void main(String[] args) {
		new jframeMain();
	}

	/**
	 * Create the frame.
	 */
	public jframeMain() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 720, 640);
		//将窗口显示在屏幕的中央
		int w = (Toolkit.getDefaultToolkit().getScreenSize().width - this.getWidth()) / 2;
		int h = (Toolkit.getDefaultToolkit().getScreenSize().height - this.getHeight()) / 2;
		this.setBounds(w, h, 720, 640);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, every component added below needs explicit bounds.
		contentPane.setLayout(null);

		JLabel lblNewLabel = new JLabel("Stock Symbol");
		lblNewLabel.setBounds(10, 10, 100, 25);
		contentPane.add(lblNewLabel);
		textField = new JTextField();
		textField.setBounds(110, 10, 100, 25);
		contentPane.add(textField);

		String option[] = { "Strike Price", "Option Price", "Contract Size" };
		String stock[] = { "Price", "Quantity" };
		OCL = getFields("Long Call", option, 5, 10, 50);
		OCS = getFields("Short Call", option, 5, 360, 50);
		OPL = getFields("Long Put", option, 5, 10, 240);
		OPS = getFields("Short Put", option, 5, 360, 240);
		SL = getFields("Stock Long", stock, 3, 10, 430);
		SS = getFields("Stock Short", stock, 3, 360, 430);

		btnNewButton = new JButton("Calculate");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new Calculate(textField.getText(), getValue(OCL), getValue(OCS), getValue(OPL), getValue(OPS),
						getValue(SL), getValue(SS));
				// Runs only after the Calculate constructor returns; if getValue throws, the
				// button stays enabled.
				btnNewButton.setEnabled(false);
			}
		});
		btnNewButton.setBounds(290, 560, 120, 30);
		contentPane.add(btnNewButton);
		setVisible(true);
	}

	/**
	 * Turns the button back on; Chart02 calls it when its window is closed.
	 */
	static void setButtontrue() {
		btnNewButton.setEnabled(true);
	}

	// 一组输入框：标题，列名，每行一条
	JTextField[][] getFields(String title, String column[], int rows, int x, int y) {
		JLabel lblTitle = new JLabel(title);
		lblTitle.setBounds(x, y, 100, 22);
		contentPane.add(lblTitle);
		JTextField fields[][] = new JTextField[rows][column.length];
		for (int j = 0; j < column.length; j++) {
			JLabel lblColumn = new JLabel(column[j]);
			lblColumn.setBounds(x + j * 110, y + 22, 105, 22);
			contentPane.add(lblColumn);
			for (int i = 0; i < rows; i++) {
				fields[i][j] = new JTextField();
				// Columns are 110 px apart and rows 27 px apart, starting 47 px below the title,
				// so row 2 of a grid at y=50 sits at y=151.
				fields[i][j].setBounds(x + j * 110, y + 47 + i * 27, 100, 25);
				contentPane.add(fields[i][j]);
			}
		}
		return fields;
	}

	// 空输入框为0，Calculate跳过第一个值为0的行
	static float[][] getValue(JTextField fields[][]) {
		// Sized from row 0, so the grid needs at least one row.
		float value[][] = new float[fields.length][fields[0].length];
		for (int i = 0; i < fields.length; i++)
			for (int j = 0; j < fields[i].length; j++)
				if (!fields[i][j].getText().isEmpty())
					value[i][j] = Float.valueOf(fields[i][j].getText());
		return value;
	}
}
