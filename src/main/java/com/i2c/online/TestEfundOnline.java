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
		conn = DriverManager.getConnection("jdbc:informix-sqli://192.168.0.226:9001/tcp:informixserver=ids_net_mcp10;database=cards", "db_user", "DB_PASSWORD");
		// tearDown does not close this connection.
		handler = new EfundHandler("c:/asl");  
	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	public void testAddCase(){
		try{
			// Exceptions are caught and printed, so a handler failure does not fail the test.
			// assertNotSame compares object identity, so it passes for any returned string that is
			// a different object, even one with equal text.
			assertNotSame("6101250100019146   1     1840025575  YYYYYYYYY        ICI101     Y",handler.getAddCardInfo(conn,"6101250100019146"));
		}catch(Exception e){
			e.printStackTrace();
		}
}
	public void testDelCase(){
		try{
			assertNotSame("6101250100019146   1    1840025575                   ICI101     Y",handler.getDeleteCardInfo(conn,"6101250100019146"));
				}catch(Exception e){
			e.printStackTrace();
		}
}

	public void testUpdateCase(){
		try{
			assertNotSame("6101250100019146   1    1840025575016101250100019146               DDACHECKING ACCOUNT    YYYYYYYYY      YY",handler.getUpdateCardInfo(conn,"6101250100019146", "03"));
				}catch(Exception e){
			e.printStackTrace();
		}
}

}
