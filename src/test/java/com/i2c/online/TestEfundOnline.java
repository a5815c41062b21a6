/*
 * JUnit 3 tests that drive EfundHandler against a live Informix database and compare its output
 * with fixed strings for known card numbers, so they depend on that data. Before each test, setUp
 * opens a connection from the db.url system property and creates a handler with a log directory.
 * Some tests also check side effects: prepared statements closed, log lines appended and console
 * output.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

public class TestEfundOnline extends TestCase {
	Connection conn = null;
	EfundHandler handler = null;
	/**
	 * Constructor for TestEfundOnline.
	 * @param name the test name
	 */
	public TestEfundOnline(String name) {
		super(name);
	}

	/*
	 * @see TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		//setting database connection
		Class.forName("com.informix.jdbc.IfxDriver"); 
		conn = DriverManager.getConnection(System.getProperty("db.url", "jdbc:informix-sqli://localhost:9001/tcp:informixserver=ids_net_mcp10;database=cards"), "db_user", "DB_PASSWORD");
		handler = new EfundHandler("c:/asl");  
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	public void testAddCase() throws Exception{
			assertEquals("6101250100019146   1    1840025575  YYYYYYYYY        ICI101     Y\n",handler.getAddCardInfo(conn,"6101250100019146"));
}
	/** A blank limit group gives null, not an empty record. */
	public void testDelCase() throws Exception{
			assertEquals("6101250100019146   1    1840025575                   ICI101      \n",handler.getDeleteCardInfo(conn,"6101250100019146"));
			assertNull(handler.getDeleteCardInfo(conn,"6101250100019148"));
}

	/** Each lookup closes the statement it prepares. */
	public void testUpdateCase() throws Exception{
			final List<PreparedStatement> statements = new ArrayList<PreparedStatement>();
			// The dynamic proxy forwards every Connection call to the real connection and records
			// each PreparedStatement returned, so the test can count and inspect them afterwards.
			Connection tracked = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Connection.class}, (proxy, method, args) -> {
				Object result = method.invoke(conn, args);
				if(result instanceof PreparedStatement) statements.add((PreparedStatement) result);
				return result;
			});
			// The expected string follows SegmentCH03's layout: padded PAN, plastic number, FIID,
			// then account type "01" with the account number over the rest of its span. After that
			// come the "DDA" and "CHECKING ACCOUNT" defaults, nine "Y" flags, blanks and the two
			// indicators, 107 characters with no line break.
			assertEquals("6101250100019146   1    1840025575016101250100019146               DDACHECKING ACCOUNT    YYYYYYYYY      YY",handler.getUpdateCardInfo(tracked,"6101250100019146", "03"));
			assertEquals(3, statements.size());
			for(PreparedStatement stmt : statements) assertTrue(stmt.isClosed());
}

	public void testAddWithOptionsCase() throws Exception{
			assertEquals("6101250100019146   1    1840025575  YNYNYNYNY        ICI101     N\n",handler.getAddCardInfo(conn,"6101250100019146", "YNYNYNYNYN"));
	}

	public void testPinUpdateCase() throws Exception{
			assertEquals("6101250100019146   1   004711            2703",handler.getUpdateCardInfo(conn,"6101250100019146", "02"));
	}

	public void testFlagsUpdateCase() throws Exception{
			assertEquals("6101250100019146   1    1840025575  NNNNYNNNN        ICI101     Y",handler.getUpdateCardInfo(conn,"6101250100019146", "NNNNYNNNNY"));
	}

	public void testLookups() throws Exception{
			// Getters read state left by the preceding call, so order matters. getPrgId follows
			// getCardPrgId, getInsFFID and getLimitGroupId follow getCardInfo, and the rest follow
			// getUpdateCardInfo.
			assertEquals("ICI1",handler.getCardPrgId(conn,"6101250100019146"));
			assertEquals("ICI1",handler.getPrgId());
			assertEquals(Arrays.asList("1840025575", "ICI101"),handler.getCardInfo("ICI1", conn));
			assertEquals("1840025575",handler.getInsFFID());
			assertEquals("ICI101",handler.getLimitGroupId());
			handler.getUpdateCardInfo(conn,"6101250100019146", "03");
			assertEquals("4711",handler.getPin_offset());
			assertEquals("6101250100019146",handler.getAccountNumber());
			assertEquals("01",handler.getAccountType());
			assertEquals(Date.valueOf("2027-03-31"),handler.getExpiryDate());
	}

	public void testMarkCardStatus() throws Exception{
			assertEquals("00000012   1              ADYYYYYYYYY                   Y",new SegmentCH01().markCardStatus("1231230000000012", "AD"));
	}

	public void testDummyRecord(){
			// "%-110s" right-pads the dummy record with spaces to RECORD_SIZE.
			assertEquals(String.format("%-110s", "  CH01A89999999999999999999"),SegmentCH01.getDummyRecord());
	}

	public void testLogFile() throws Exception{
			File logFile = new File("c:/asl", Constants.LOG_FILE_NAME + ".0");
			// The size is taken first, 0 if the file does not exist yet, so only bytes appended by
			// this call are searched.
			int before = (int) logFile.length();
			handler.getAddCardInfo(conn,"6101250100019146");
			byte[] log = Files.readAllBytes(logFile.toPath());
			assertTrue(new String(log, before, log.length - before, "UTF-8").contains("Card No to be processed--->6101250100019146"));
	}

	public void testManualRun() throws Exception{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PrintStream stdout = System.out;
			// Captures standard output, and the finally block restores it even if main throws. The
			// leading "\n" in the expected text requires the record to start a new line.
			System.setOut(new PrintStream(out, true));
			try{
				EfundHandler.main(new String[0]);
			}finally{
				System.setOut(stdout);
			}
			assertTrue(out.toString().contains("\n6101250100019146   1    1840025575016101250100019146               DDACHECKING ACCOUNT    YYYYYYYYY      YY"));
	}

	/** A blank required field or an over-long one gives null, short options throw. */
	public void testAddErrors() throws Exception{
			assertNull(handler.getAddCardInfo(conn,"6101250100019148"));
			assertNull(handler.getAddCardInfo(conn,"6101250100019149"));
			try{
				handler.getAddCardInfo(conn,"6101250100019146", "YYY");
				fail("options shorter than 10 accepted");
			}catch(InvalidFieldValueExcep e){
			}
	}

	/** A blank account type or an over-long FIID gives null, no PIN offset flag 01, an unknown segment id an empty record. */
	public void testUpdateErrors() throws Exception{
			assertNull(handler.getUpdateCardInfo(conn,"6101250100019147", "03"));
			assertNull(handler.getUpdateCardInfo(conn,"6101250100019149", "NNNNYNNNNY"));
			assertEquals("6101250100019147   1   01                2911",handler.getUpdateCardInfo(conn,"6101250100019147", "02"));
			assertEquals("",handler.getUpdateCardInfo(conn,"6101250100019146", "01"));
	}

	public void testFieldValues() throws Exception{
			// "N" pads with leading zeros, while "AN" upper-cases and pads with trailing spaces.
			assertEquals("0005",new SegmentField(1, 4, "5", "O", "N").getFieldValue());
			assertEquals("AB  ",new SegmentField(1, 4, "ab", "O", "AN").getFieldValue());
			try{
				// One character over the 10-wide field must throw rather than truncate.
				new SegmentField(25, 10, "", "R", "AN").setFieldValue("18400255751");
				fail("over-long value accepted");
			}catch(InvalidFieldValueExcep e){
			}
	}

}
