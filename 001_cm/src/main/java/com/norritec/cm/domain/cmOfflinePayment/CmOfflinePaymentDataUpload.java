/*
 * Turns one row of uploaded offline payment text into a saved payment entity. uploadData reads
 * fixed cell positions and builds a CmOfflinePayment_DTO. It checks the receipt id, account and
 * user against existing entities, then marks the record P or E before saving it in the finally
 * block. The machine id and user id are held as fields and must be set through their setters
 * before uploadData is called, since both are copied into the record.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.ParseException;
import java.util.ArrayList;

public class CmOfflinePaymentDataUpload extends GenericBusinessComponent {

	private Logger logger = LoggerFactory.getLogger(CmOfflinePaymentDataUpload.class);
	
	private CommonUtils commonUtils = new CommonUtils();
	
	/**
	 * Copied into the record's company id for every new receipt.
	 */
	private String machineId;
	
	/**
	 * Upper-cased before lookup and storage; if it is null, toUpperCase throws and the
	 * RuntimeException branch handles the failure.
	 */
	private String userId;
	
	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userIdString) {
		this.userId = userIdString;
	}

	/**
	 * Expects at least eleven cells in this order: receipt id, account, two external columns,
	 * payment mode, amount, payment date, cheque number, MICR id, bank and cheque date. A shorter
	 * list throws before startChanges is reached.
	 */
	public void uploadData(ArrayList<String> rowToBeUploaded)
	{
		// String.valueOf turns a null cell into the text null, which counts as a value and so
		// passes the non-empty date checks below.
		String payMentReceiptId = String.valueOf(rowToBeUploaded.get(0)).trim(); 
		
		String accountNumber = String.valueOf(rowToBeUploaded.get(1)).trim();
		
		String paymentMode = String.valueOf(rowToBeUploaded.get(4)).trim();
		
		String paymentAmount = String.valueOf(rowToBeUploaded.get(5)).trim();
		
		String paymentDate = String.valueOf(rowToBeUploaded.get(6)).trim();
		
		String chequeNumber = String.valueOf(rowToBeUploaded.get(7)).trim();
		
		String micrId = String.valueOf(rowToBeUploaded.get(8)).trim();
		
		String bankName = String.valueOf(rowToBeUploaded.get(9)).trim();
		
		String chequeDate = String.valueOf(rowToBeUploaded.get(10)).trim(); 
		
		String extColOne = String.valueOf(rowToBeUploaded.get(2)).trim();
		
		String extColTwo = String.valueOf(rowToBeUploaded.get(3)).trim(); 
		
		logger.info("payMentReceiptId : " + payMentReceiptId);
		logger.info("accountNumber : " + accountNumber);	
		logger.info("paymentMode : " + paymentMode);
		logger.info("paymentAmount : " + paymentAmount);
		logger.info("paymentDate : " +paymentDate);
		logger.info("paymentDate : " +paymentDate);
		logger.info("chequeNumber : " +chequeNumber);
		logger.info("micrId : " +micrId);
		logger.info("bankName : " +bankName);
		
		
		// Cleared by an unknown account or user and by any caught exception; only the finally
		// block reads it.
		boolean isValidData = true; 			

		startChanges();

		CmOfflinePayment_DTO offlinePaymentDto = new CmOfflinePayment_DTO();
		
		CmOfflinePayment_Id offlinepaymentId = new CmOfflinePayment_Id(payMentReceiptId);

		try {

			// A missing entity means the receipt id is new; an existing one skips all building and
			// only adds a duplicate warning.
			if (isNull(offlinepaymentId.getEntity())) {

				offlinePaymentDto.setId(offlinepaymentId);

				offlinePaymentDto.setOfflinePaymentType(paymentMode);
				
				offlinePaymentDto.setOfflinePaymentAmount(new Money(paymentAmount, new Currency_Id("INR")));
				
				DateTime paymentDateTime;
				
				// A blank payment date leaves the date-time unset rather than failing the row.
				if (paymentDate != null && !paymentDate.trim().equals("")) {
									
					// The input and output patterns are the same, day-month-year with 24-hour
					// time, so the text is reformatted in place and then parsed with that pattern
					// into a DateTime.
					paymentDate = commonUtils.formatBusinessDate(commonUtils.CheckNull(paymentDate).trim(), "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss");
					
					paymentDateTime = DateTime.fromString(paymentDate,new DateFormat("dd-MM-yyyy HH:mm:ss"));
					
					offlinePaymentDto.setOfflinePaymentDttm(paymentDateTime);
					
				}
				
				// Cheque number, MICR id, bank and cheque date are copied only for these two mode
				// codes; for any other mode they are dropped even if the row has them.
				if("CHEK".equals(paymentMode) || "BNKD".equals(paymentMode))
				{
					offlinePaymentDto.setCheckNo(chequeNumber);
					
					offlinePaymentDto.setCheckMicrId(micrId);
					
					offlinePaymentDto.setCheckBank(bankName);
					
					Date ChqDate_Dt;
				
					if(chequeDate!=null && !chequeDate.trim().equals("")){
												
						chequeDate = commonUtils.formatBusinessDate(commonUtils.CheckNull(chequeDate).trim(), "dd-MM-yyyy", "dd-MM-yyyy");
						
						ChqDate_Dt =  Date.fromString(chequeDate, new DateFormat("dd-MM-yyyy"));
						
						offlinePaymentDto.setCheckDate(ChqDate_Dt);
				
					}
					
				}
				
				
				
				offlinePaymentDto.setCompId(getMachineId());
				
				
				Account_Id acctId = new Account_Id(accountNumber);

				// The account id is stored either way; an unknown account only adds a warning and
				// turns the flag to E.
				if (!isNull(acctId.getEntity())) {
					
					offlinePaymentDto.setAccountId(accountNumber);

				} else {
					offlinePaymentDto.setAccountId(accountNumber);
					
					logger.error(" Account Id : " + accountNumber.trim()+ " is not valid  for Pay Id :  " +payMentReceiptId);

					addWarning(MessageRepository.InvalidAcctId());

					isValidData = false;
				}

				
				// Same pattern as the account: the upper-cased user is stored even when no such
				// user exists, and only the warning and flag differ.
				User_Id userId = new User_Id(getUserId().toUpperCase());
				
				if(!isNull(userId.getEntity()))
				{
					offlinePaymentDto.setUser(this.userId.toUpperCase());
					
				}else {
					
					offlinePaymentDto.setUser(this.userId.toUpperCase());
					
					String errMessage = " Not a Valid User : "+this.userId.toUpperCase();
					
					addWarning(MessageRepository.notValidUser(errMessage));

					isValidData = false;
				}
 				
				
				offlinePaymentDto.setExtColOne(extColOne);
				
				offlinePaymentDto.setExtColTwo(extColTwo);
				
			} else {

				logger.error("\tDuplicate Payment Id : " + payMentReceiptId);

				addWarning(MessageRepository.duplicateOfflPaymnetId(payMentReceiptId));

			}

		}  catch (ParseException parseException) {
			// Returning here still runs the finally block, so the partly built row is saved with
			// flag E.
			logger.error("\tError in Parsing the Date String ");

			parseException.printStackTrace();

			isValidData = false;

			return;

		} catch (DateFormatParseException dateFormatParseException) {

			logger.error("Error in changing the format of Date to DateTime / Date");

			dateFormatParseException.printStackTrace();

			isValidData = false;

			return;

		} catch (RuntimeException runtimeException) {

			// The flag is cleared before rethrowing, so the finally block saves the row as E and
			// the exception still reaches the caller.
			isValidData = false;

			throw runtimeException;

		} finally {

			// Runs after success and after any caught error; an id that already existed
			// is never saved again.
			if (isNull(offlinepaymentId.getEntity())) {
				
				// The flag is E if the account or user is unknown, a date failed to parse or the
				// row could not be built, otherwise P.
				if (isValidData) {

					offlinePaymentDto.setStatusOfflPaymentFlag("P");

				} else {

					offlinePaymentDto.setStatusOfflPaymentFlag("E");

				}

				// The DTO becomes a new entity only here, after the flag is set, and saveChanges
				// follows it; a duplicate id never reaches this point.
				offlinePaymentDto.newEntity();

				saveChanges();
			}
		}

	}
	
}
