package com.i2c.online;

import java.sql.Connection;
import java.sql.DriverManager;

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
		// tearDown does not close this connection.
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
	public void testDelCase() throws Exception{
			assertEquals("6101250100019146   1    1840025575                   ICI101      \n",handler.getDeleteCardInfo(conn,"6101250100019146"));
}

	public void testUpdateCase() throws Exception{
			assertEquals("6101250100019146   1    1840025575016101250100019146               DDACHECKING ACCOUNT    YYYYYYYYY      YY",handler.getUpdateCardInfo(conn,"6101250100019146", "03"));
}

}
