/*
 * Builds the text records sent to the efund system to add, update or delete a card by reading the
 * card's program, that program's issuer FIID and limit group, and the card's pin offset, account
 * number, expiry date and account type over a caller-supplied JDBC connection. Each record builder
 * runs the same chain in order: getCardPrgId supplies the program id to getCardInfo, then
 * getCardHolderAccountInfo reads the account row, and the values go to a CardHolderInfo whose add,
 * update or delete method formats the string. The lookups also copy what they read into instance
 * fields, so the getters report the card looked up most recently.
 */
package com.i2c.online;

import com.i2c.excep.InvalidFieldValueExcep;
import com.i2c.excep.MissingRequiedInfoExcep;
import com.i2c.util.CommonUtilities;
import com.i2c.util.Constants;
import com.i2c.util.LogLevel;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Logger;

public class EfundHandler {
	
	/**
	 * Card program id from the latest getCardPrgId call; null until a lookup succeeds.
	 */
	private String prgId= null;
	
	/**
	 * Issuer FIID and limit group come from getCardInfo, and account type from
	 * getCardHolderAccountInfo; each lookup overwrites them.
	 */
	private String insFFID =null;
	private String limitGroupId =null;
	private String accountType =null;
	
	/**
	 * Filled by getCardHolderAccountInfo from the same row as the account type.
	 */
	private java.sql.Date expiryDate =null;
	private String accountNumber =null;
	private String pin_offset =null;
	
	
	private Logger logger =null;
	
	/**
	 * this constructor set the path where log files will be stored
	 * @param logFilePath path where log file will be stored
	 */
	public  EfundHandler(String logFilePath) {
		// LOG_FILE_PATH is static, so each new handler changes the log path for every instance;
		// the trailing separator lets file names be appended directly.
		Constants.LOG_FILE_PATH = logFilePath + File.separator;
		File logFile =  new File(logFilePath);
		// mkdirs also creates any missing parent directories of the path.
		if(!logFile.exists()){
			logFile.mkdirs();
		}
	}
	
	/**
	 * this method returns the account number last loaded
	 * @return
	 */
	
    public String getAccountNumber() {
        return accountNumber;
    }

    
    /**
	 * this method returns the account type last loaded
	 * @return
	 */
    public String getAccountType() {
        return accountType;
    }

    
    /**
     * this method builds string message for efund for add card
     * @param conn Database connection
     * @param cardNo card no to be added 
     * @param options options for the options field in message
     * @return
     * @throws InvalidFieldValueExcep
     */
    public String getAddCardInfo(Connection conn, String cardNo, String options) throws InvalidFieldValueExcep {
        String addRecord = null;
        // Trimmed because the queries compare card_no by exact value; the trimmed number is also
        // the PAN given to CardHolderInfo.
        cardNo = cardNo.trim();
        // The program id must be read first, since getCardInfo looks up the program row by it.
        String cardPrgId = getCardPrgId(conn, cardNo);
        Vector cardInfo = getCardInfo(cardPrgId, conn);
        // Positions follow the select order in getCardInfo: 0 is card_issuer_fiid, 1 is
        // limit_group_id.
        String fiid = ((String)cardInfo.get(0)).trim();
        String limitId = ((String)cardInfo.get(1)).trim();
        Vector cardHolderAccInfo =  getCardHolderAccountInfo(conn, cardNo);
        // Positions 0 to 2 are pin offset, account number and expiry date from
        // getCardHolderAccountInfo; position 3, the account type, is not needed for an add.
        String pinOffset =((String)cardHolderAccInfo.get(0)).trim();
        String accountNo = ((String)cardHolderAccInfo.get(1)).trim();
        java.sql.Date expireDate = (java.sql.Date)cardHolderAccInfo.get(2);
        
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Card No to be processed--->"+cardNo);
        CardHolderInfo cardHolderInfo = getCardHolderInfo(cardNo);
        // An InvalidFieldValueExcep or MissingRequiedInfoExcep from the builder is only logged and
        // the method returns null; any other exception is rethrown as InvalidFieldValueExcep with
        // code 1.
        try {
			// The caller's options string is passed unchanged into the add message.
			addRecord =cardHolderInfo.getAddInformation(conn, options, pinOffset, accountNo, fiid, limitId, expireDate);
		} catch (InvalidFieldValueExcep infve) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing message: invalid value -->"+infve);
		} catch (MissingRequiedInfoExcep e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing Message: Missing field -->"+e);
		}catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing efunds message  -->"+e);
			throw new InvalidFieldValueExcep(1,"Message generated but having some errors");
		}
		return addRecord;
    }
    
    /**
     * this method builds string message for efund for add card
     * @param conn Database connection
     * @param cardNo card no to be added 
     * 
     * @return
     * @throws InvalidFieldValueExcep
     */
    
    public String getAddCardInfo(Connection conn, String cardNo) throws InvalidFieldValueExcep {
        // Same lookup chain and error handling as the three-argument overload, with an empty
        // options string.
        String addRecord = null;
        cardNo = cardNo.trim();
        String cardPrgId = getCardPrgId(conn, cardNo);
        Vector cardInfo = getCardInfo(cardPrgId, conn);
        String fiid = ((String)cardInfo.get(0)).trim();
        String limitId = ((String)cardInfo.get(1)).trim();
        Vector cardHolderAccInfo =  getCardHolderAccountInfo(conn, cardNo);
        String pinOffset =((String)cardHolderAccInfo.get(0)).trim();
        String accountNo = ((String)cardHolderAccInfo.get(1)).trim();
        java.sql.Date expireDate = (java.sql.Date)cardHolderAccInfo.get(2);
        
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Card No to be processed--->"+cardNo);
        CardHolderInfo cardHolderInfo = getCardHolderInfo(cardNo);
        try {
			addRecord =cardHolderInfo.getAddInformation(conn, "", pinOffset, accountNo, fiid, limitId, expireDate);
		} catch (InvalidFieldValueExcep infve) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing message: invalid value -->"+infve);
		} catch (MissingRequiedInfoExcep e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing Message: Missing field -->"+e);
		}catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing efunds message  -->"+e);
			throw new InvalidFieldValueExcep(1,"Message generated but having some errors");
		}
		return addRecord;
    }
	
    /**
     * Loads pin offset, account number, expiry date and account type of a card
     * and stores them in this handler as well
     * @param conn
     * @param cardNo
     * @return
     */
	private Vector getCardHolderAccountInfo(Connection conn, String cardNo) {
		// Position order is fixed and callers cast by index: 0 pin offset, 1 account number, 2
		// expiry as java.sql.Date, 3 account type.
		Vector cardHolderInfo = new Vector();
		StringBuffer query = new StringBuffer();
		ResultSet rs = null;
		// Joins cards to card_accounts on card_no; only the first returned row is read, so a card
		// with several accounts yields whichever row the database returns first.
		query.append("select c.pin_offset, a.account_number, c.expiry_on, a.account_type " +
				     "from cards c, card_accounts a  " +
				     "where c.card_no = a.card_no and c.card_no=?");
		System.out.println(query.toString());
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Query for selecting modified cards-->"+query.toString());
		// try-with-resources closes the statement, and under JDBC that also closes its ResultSet.
		try(PreparedStatement stmt = conn.prepareStatement(query.toString())){
			stmt.setString(1, cardNo);
			rs= stmt.executeQuery();
			// When no row matches, the following getString throws SQLException, which is caught
			// below and the vector comes back empty.
			rs.next();
			cardHolderInfo.add(rs.getString(1));
			cardHolderInfo.add(rs.getString(2));
			cardHolderInfo.add(rs.getDate(3));
			cardHolderInfo.add(rs.getString(4));
			// Copies the same values into the fields so getAccountNumber, getAccountType and the
			// other getters describe this card.
			setPin_offset(rs.getString(1));
			setAccountNumber(rs.getString(2));
			setExpiryDate(rs.getDate(3));
			setAccountType(rs.getString(4));
		}
		catch (SQLException ex) {
           ex.printStackTrace();
		}
		return cardHolderInfo;
	}
    
	/**
	 * Every message type starts from a CardHolderInfo holding the PAN, a single-space
	 * pin-fail-reset value and card activation "y".
	 */
	private CardHolderInfo getCardHolderInfo(String cardNo){
		CardHolderInfo cardHolder = new CardHolderInfo();
		cardHolder.setPan(cardNo);
		cardHolder.setPinFailReset(" ");
		cardHolder.setCardActivation("y");
		return cardHolder;
	}
	/**
	 * This method returns insFFID and LimitGroupId 
	 * 
	 * @param cardPrgId card program id
	 * @param conn connection object
	 * @return vector containing InsFFID value LimitGroup Id
	 */
	
	public Vector getCardInfo(String cardPrgId, Connection conn){
		StringBuffer query = new StringBuffer();
		Vector cardInfo = new Vector();
		// Reads one program row; its two columns become positions 0 and 1 of the vector.
		query.append("select card_issuer_fiid, limit_group_id from card_programs where card_prg_id = ?");
		System.out.println(query.toString());
		
		try(PreparedStatement stmt = conn.prepareStatement(query.toString())){
			stmt.setString(1, cardPrgId);
			ResultSet rs= stmt.executeQuery();
			rs.next();
			cardInfo.add(rs.getString(1));
			cardInfo.add(rs.getString(2));
			// Stores the same values for getInsFFID and getLimitGroupId.
			setInsFFID(rs.getString(1));
			setLimitGroupId(rs.getString(2));
			
		}
		catch (SQLException e) {
			// The failure is logged at finest level with the query text rather than the program
			// id, and whatever was added so far is returned.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Exception is getting card Info for card program no --->"+query.toString());
		}
		return cardInfo;
	}
	
	/**
	 * This method returns card program id against a card no
	 * 
	 * @param conn
	 * @param cardNo
	 * @return String card program id
	 */
	public String getCardPrgId(Connection conn, String cardNo){
		String cardPrgId = null;
		
		String query = "select card_prg_id from cards where card_no=?";
		System.out.println("query is : "+ query);
		// The statement is closed on every path, including when no row exists.
		try (PreparedStatement stmt = conn.prepareStatement(query)) {
			stmt.setString(1, cardNo);
			ResultSet rs =stmt.executeQuery();
			rs.next();
			// Null if the column is NULL; also stays null when the query throws.
			cardPrgId = rs.getString(1);
			setPrgId(cardPrgId);
			
		} catch (SQLException e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "exception in getting card program id again card no -->"+cardNo);
			e.printStackTrace();
		}
		// Returns the raw value; the update and delete builders trim it, the add builders pass it
		// untrimmed.
		return cardPrgId ;
		
	}
	/**
	 * This method creates string message for deleting card from efund system
	 * 
	 * @param conn Database connection
	 * @param cardNo card no to be deleted from efund system
	 * @return String string message that which will be sent to efund 
	 * @throws InvalidFieldValueExcep
	 */
	
	public String getDeleteCardInfo(Connection conn, String cardNo) throws InvalidFieldValueExcep{
		// Trimmed before any lookup so the exact-match queries and the PAN use the same value.
		cardNo = cardNo.trim();
        String deleteRecord = null;
        String cardPrgId = getCardPrgId(conn, cardNo).trim();
        Vector cardInfo = getCardInfo(cardPrgId, conn);
        String fiid = ((String)cardInfo.get(0)).trim();
        String limitId = ((String)cardInfo.get(1)).trim();
        // The account lookup also refreshes the fields read by the getters, even though the delete
        // message itself does not take these values.
        Vector cardHolderAccInfo =  getCardHolderAccountInfo(conn, cardNo);
        String pinOffset =((String)cardHolderAccInfo.get(0)).trim();
        String accountNo = ((String)cardHolderAccInfo.get(1)).trim();
        java.sql.Date expireDate = (java.sql.Date)cardHolderAccInfo.get(2);
        
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Card No to be processed--->"+cardNo);
        CardHolderInfo cardHolderInfo = getCardHolderInfo(cardNo);
        try {
			// The delete record is built from the PAN already set on cardHolderInfo plus the FIID
			// and limit group id.
			deleteRecord =cardHolderInfo.getDeleteInformation(conn, fiid, limitId);
		} catch (InvalidFieldValueExcep infve) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing message: invalid value -->"+infve);
		} catch (MissingRequiedInfoExcep e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing message: Missing field -->"+e);
		}catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing efunds message  -->"+e);
			throw new InvalidFieldValueExcep(1,"Message generated but having some errors");
		}
		return deleteRecord;
	}
	
	public java.sql.Date getExpiryDate() {
        return expiryDate;
    }
	
	public String getInsFFID() {
        return insFFID;
    }

    public String getLimitGroupId() {
        return limitGroupId;
    }
    
    public String getPin_offset() {
        return pin_offset;
    }
    public String getPrgId() {
        return prgId;
    }
    
    /**
     * Builds the update record for a card; segmentId is passed through unchanged to the update
     * builder, and errors are handled as in the add builders.
     */
    public String getUpdateCardInfo(Connection conn, String cardNo, String segmentId) throws InvalidFieldValueExcep {
        cardNo = cardNo.trim();
        String updateRecord = null;
        String cardPrgId = getCardPrgId(conn, cardNo).trim();
        Vector cardInfo = getCardInfo(cardPrgId, conn);
        String fiid = ((String)cardInfo.get(0)).trim();
        String limitId = ((String)cardInfo.get(1)).trim();
        Vector cardHolderAccInfo =  getCardHolderAccountInfo(conn, cardNo);
        String pinOffset =((String)cardHolderAccInfo.get(0)).trim();
        String accountNo = ((String)cardHolderAccInfo.get(1)).trim();
        java.sql.Date expireDate = (java.sql.Date)cardHolderAccInfo.get(2);
        // Only the update path uses position 3, the account type.
        String accountType = ((String)cardHolderAccInfo.get(3)).trim();
        
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Card No to be processed--->"+cardNo);
        CardHolderInfo cardHolderInfo = getCardHolderInfo(cardNo);
        try {
			// Passes the fixed value "A" in the argument position after the connection, where the
			// add builder receives options.
			updateRecord =cardHolderInfo.getUpdateInformation(conn, "A", pinOffset, accountNo, fiid, limitId, expireDate, accountType, segmentId);
		} catch (InvalidFieldValueExcep infve) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing message: invalid value -->"+infve);
		} catch (MissingRequiedInfoExcep e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing message: Missing field -->"+e);
		}catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in preparing efunds message  -->"+e);
			throw new InvalidFieldValueExcep(1,"Message generated but having some errors");
		}
		return updateRecord;
    }
	
	
	/**
	 * Manual run that connects to the database named by the db.url setting (by default Informix on
	 * this machine) and prints the update message for one sample card and segment "03".
	 */
	public static void main(String[] args) {
	    Connection conn = null;
	    
	    // Sets the static log path and creates the directory if it is absent.
	    EfundHandler efundhandler = new EfundHandler("c:/asl");
	    
	    try {
	          // Loading the driver class registers it with DriverManager before getConnection is
	          // called.
	          Class.forName("com.informix.jdbc.IfxDriver");
	          String poolname="net_mcp10";
	          // The db.url system property, when set, replaces the default URL assembled from the
	          // pool name.
	          conn = DriverManager.getConnection(System.getProperty("db.url", "jdbc:informix-sqli://localhost:9001"+"/tcp:informixserver="+"ids_"+poolname+";database=cards"),"DB_USER", "DB_PASSWORD");
	          
	          // The printed value is null if the builder logged a field error instead of throwing.
	          String update =efundhandler.getUpdateCardInfo(conn, "6101250100019146", "03");
	          System.out.println(update);
	    	 
	      } catch (Exception e) {
	          e.printStackTrace();
	          
	      }
	    
	}
	
	/**
	 * Setters are called by the lookup methods; being public, callers can also overwrite the
	 * values the getters return.
	 */
	public void setAccountNumber(String accountNumber){
		this.accountNumber= accountNumber;
	}
	
	public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
	

    public void setExpiryDate(java.sql.Date expiryDate) {
        this.expiryDate = expiryDate;
    }
	public void setInsFFID(String insFFID){
		this.insFFID= insFFID;
	}
	public void setLimitGroupId(String limitGroupId){
		this.limitGroupId =limitGroupId;
	}
	
	public void setPin_offset(String pin_offset) {
        this.pin_offset = pin_offset;
    }
	public void setPrgId(String prgId){
		this.prgId = prgId;
	}
	
}
