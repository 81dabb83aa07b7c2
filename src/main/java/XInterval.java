/*
 * Shows a small dialog where the user enters a start and an end X value. Its adjust button passes
 * both strings to Calculate.zidingyi to get a new dataset and uses their difference as the
 * interval. It then hands both to Chart02's static getJFreeChartOther, which replaces the chart in
 * the open Chart02 window, and closes itself. Nothing happens until that button is pressed, and
 * the dialog keeps no state between uses.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.jfree.data.xy.XYSeriesCollection;

public class XInterval extends JFrame {

	private JPanel contentPane;
	private JTextField textField;
	private JTextField textField_1;


	/**
	 * Create the frame.
	 */
	public XInterval() 
	{
		
	    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setBounds(100, 100, 354, 125);
    //将窗口显示在屏幕的中央
    int w = (Toolkit.getDefaultToolkit().getScreenSize().width - this.getWidth()) / 2;
    int h = (Toolkit.getDefaultToolkit().getScreenSize().height - this.getHeight())/ 2;
     this.setBounds(w, h, 309, 125);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(new BorderLayout(0, 0));
		
		JPanel panel = new JPanel();
		contentPane.add(panel, BorderLayout.CENTER);
		// With no layout manager, every component is placed by the absolute bounds given below.
		panel.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("StartX");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 19));
		lblNewLabel.setBounds(10, 11, 60, 22);
		panel.add(lblNewLabel);
		
		JLabel lblNewLabel_1 = new JLabel("EndX");
		lblNewLabel_1.setFont(new Font("Tahoma", Font.PLAIN, 19));
		lblNewLabel_1.setBounds(10, 44, 60, 22);
		panel.add(lblNewLabel_1);
		
		textField = new JTextField();
		textField.setFont(new Font("Tahoma", Font.PLAIN, 19));
		textField.setBounds(80, 11, 99, 25);
		panel.add(textField);
		textField.setColumns(10);
		
		textField_1 = new JTextField();
		textField_1.setFont(new Font("Tahoma", Font.PLAIN, 19));
		textField_1.setBounds(80, 44, 99, 25);
		panel.add(textField_1);
		textField_1.setColumns(10);
		
		JButton btnNewButton = new JButton("adjust");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String xstart=textField.getText();
				String xend=textField_1.getText();
				XYSeriesCollection dataset=Calculate.zidingyi(xstart,xend);
				// Float.valueOf throws NumberFormatException for empty or non-numeric text, which
				// ends this handler before the chart is replaced or the dialog is closed. StartX
				// 10 and EndX 50 give an interval of 40.
				float interval=Float.valueOf(xend)-Float.valueOf(xstart);
				Chart02.getJFreeChartOther(dataset,interval);
				dispose();
			}
		});
		btnNewButton.setFont(new Font("Tahoma", Font.PLAIN, 16));
		btnNewButton.setBounds(189, 44, 84, 25);
		panel.add(btnNewButton);
		// Shown only after all components have been added.
		setVisible(true);
	}

}
