/*
 * Selects the latest pending audit row for each consumer in eight bill cycle codes, writes it as
 * one line in each of two semicolon-separated CSV files (a person file and a meter file), and
 * marks that consumer's audit rows as processed. All of this runs inside getJobWork, before the
 * framework receives its single work unit, so the worker's executeWorkUnit has nothing left to do.
 * prepareFile drives the flow: it runs the query, opens both files through the creation methods
 * (each writes two header lines), writes each row through writePersonFile and writeMeterFile,
 * updates the status, and closes both writers in saveData. The two static counters are shared by
 * the write methods, the periodic flush and the log lines.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

/*
 * This batch job generates smart sync files for HT consumer which are pending with status flag 
 */

public class CmHv extends CmHv_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmHv.class);
	
	/**
	 * Count of data lines written to the meter file, raised in writeMeterFile only after all
	 * fields of a line are written. It is read by the periodic flush and the log lines, and since
	 * it is static and nothing in this class resets it, the count carries over to later runs in
	 * the same JVM.
	 */
	private static long recCountMeter;
	private	static long recCountPerson;

	/**
	 * Generates the person and meter files for HT consumers, then returns a single
	 * work unit keyed by the batch control id.
	 */
	public JobWork getJobWork() {
		// These values are read here only for logging; filePerCreation and fileMeterCreation read
		// the same parameters again to build the paths.
		String filepath = getParameters().getHVMFilePath();
		String perfilename = getParameters().getHVperFileName();
		String mtrfilename = getParameters().getHVmtrFileName() ;
		
				logger.info("v2---------------------------filepath*******"+filepath);
				logger.info("---------------------mtrfilename*******"+mtrfilename);
				logger.info("-------------------------perfilename*******"+perfilename);
		
		// One work unit whose primary id is the batch control id, so the framework schedules
		// exactly one unit no matter how many records are written.
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);
				
			// The files are written synchronously here, before the work list is returned;
			// prepareFile catches its own exceptions, so getJobWork still returns the unit when
			// generation fails.
			prepareFile();
		
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		
	}

	/**
	 * This method is used to generate the smart sync files for HT consumers
	 * 
	 **/
	private void prepareFile() {
		
		// Used only to timestamp the log lines around the query and each row.
		SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd 'at' hh:mm:ss a zzz");
		PreparedStatement prepareStatement = null;
		StringBuffer sqlQuery = new StringBuffer();
		logger.info("query execution starts "+ft.format(Calendar.getInstance().getTime()));
		// The correlated subquery keeps, for each consumer, only the audit row with the latest
		// CREATE_DTTM, and that row must still have STATUS_FLG 'P'; if the newest row is already
		// 'C', the consumer is left out even when older rows are 'P'. BC carries
		// businesschangedate as yyyy-MM-dd and is written as LastUpdatedDate in the person file
		// and BusinessChangeDate in the meter file.
		sqlQuery.append(" select TO_CHAR(businesschangedate,'yyyy-MM-dd') bc, CAT.* from CM_AUDIT_TBL CAT where STATUS_FLG='P' and CREATE_DTTM = (select max(CREATE_DTTM) from CM_AUDIT_TBL where CONSUMERNUMBER=CAT.CONSUMERNUMBER ) ");
		// Only these eight bill cycle codes are exported; the four ending in N also decide
		// ServicePointID in both files.
		sqlQuery.append(" and BILL_CYCLE_FLG in ('PVMH','PUMH','DVMH','MVMH','PVMN','PUMN','DVMN','MVMN') ");
		try {
			prepareStatement = createPreparedStatement(sqlQuery.toString());
			List<SQLResultRow> recordList = prepareStatement.list();
			logger.info("query execution ends "+ft.format(Calendar.getInstance().getTime()));
			if(notNull(recordList)){
					// Both files are created, and any earlier file with the same name removed,
					// only after the query has run and notNull accepts the list; each writer
					// already holds its two header lines.
					BufferedWriter buffWriterInPerson = filePerCreation();
					BufferedWriter buffWriterInMeter = fileMeterCreation();
					logger.info(" Fetched records to write "+recordList.size());
				// Rows are written in query order: person line first, then meter line, then the
				// status update. If any step throws, the inner catch logs the counts and moves to
				// the next row, so that row keeps status 'P' and can be selected again later; its
				// person line may already be in the file when the meter write fails.
				for(SQLResultRow row : recordList){
					try{	

						logger.info("Start Writing the Person file *****" +ft.format(Calendar.getInstance().getTime()));
						writePersonFile(buffWriterInPerson, row);
						logger.info("Start Writing the Meter file *****" +ft.format(Calendar.getInstance().getTime()));
						writeMeterFile(buffWriterInMeter, row);
						logger.info("Updating Status  *****" +ft.format(Calendar.getInstance().getTime()));
						// Issued per row after both lines are written, so a consumer is marked 'C'
						// only when both of its file lines succeeded.
						updateStatusFlag(row.getString("CONSUMERNUMBER"));
						logger.info("Updated Status  >>>>>>>>>>" +ft.format(Calendar.getInstance().getTime()));
						// Flushes whenever the running count reaches a multiple of 1500, e.g.
						// after the 1500th and 3000th lines; the check runs after the row, and a
						// row whose write threw never reaches it.
						if (recCountPerson > 0 && recCountPerson % 1500 == 0) {
							if (buffWriterInPerson != null) {
								try {
									buffWriterInPerson.flush();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						if (recCountMeter > 0 && recCountMeter % 1500 == 0) {
							if (buffWriterInMeter != null) {
								try {
									buffWriterInMeter.flush();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
								
							
					}  
					catch (Exception e) {
							
							// These counts show how far each file got before this row failed.
							logger.info("Alert !! ERROR  -- In CATCH of method prepareFile, Records written so far in Meter File "+recCountMeter);
							logger.info("Alert !! ERROR  -- In CATCH of method prepareFile, Records written so far in Person File "+recCountPerson);
							e.printStackTrace();
					}		
							logger.info("In method PREPAREFILE, Records written to Meter File "+recCountMeter);
							logger.info("In method PREPAREFILE, Records written to Person File "+recCountPerson);
						}
						// Closes both writers once, after the loop; when notNull rejects the list
						// this is not reached and no files are created.
						saveData(buffWriterInPerson, buffWriterInMeter);
					}
			

		} catch (Exception e) {
			
			// A failure in the query or in file creation ends up here and is only printed, so
			// getJobWork goes on to return its unit.
			e.printStackTrace();
		} finally {
			// This statement is closed on every path; the per-row updates create and close their
			// own statements.
			if (prepareStatement != null) {
				prepareStatement.close();
			}
			

		}
	
	}

	/**
	 * perfilename- Person file name
	 * mtrfilename - Meter file name
	 * 
	 **/

	private BufferedWriter filePerCreation() {
		// Builds the path as filepath + "/" + name + ".csv", e.g. /data and hvper give
		// /data/hvper.csv. An existing file is deleted first, so opening in append mode starts
		// from an empty file and the output holds only this run's lines. On IOException the error
		// is logged and the returned writer can be null; prepareFile and saveData check for null
		// before flushing or closing.
		FileWriter fileWriter = null;
        BufferedWriter buffWriter = null;
        String filepath = getParameters().getHVMFilePath();
		String perfilename = getParameters().getHVperFileName();
        File fileConsumer=new File(filepath + "/" + perfilename + ".csv");
        try {
        	if(fileConsumer.exists()){
        		logger.info("the Person file is already existing");
        		fileConsumer.delete();
        	}
            fileWriter = new FileWriter(fileConsumer,true);
            buffWriter = new BufferedWriter(fileWriter);
            buffWriter = appendPersonColumName(buffWriter);
        } 
        catch (IOException e) {
        	logger.info("error message*****"+e.getMessage());
            e.printStackTrace();
        }
        return buffWriter;
     
	}

	/**
	 * Works like filePerCreation, but uses the meter file name and writes the meter headers.
	 */
	private BufferedWriter fileMeterCreation() {
		FileWriter fileWriter = null;
        BufferedWriter buffWriter = null;
        String filepath = getParameters().getHVMFilePath();
		String mtrfilename = getParameters().getHVmtrFileName() ;
        File fileConsumer=new File(filepath + "/" + mtrfilename + ".csv");
        try {
           if(fileConsumer.exists()){
        	logger.info("the Meter file is already existing");
        	fileConsumer.delete();
        	}
           fileWriter = new FileWriter(fileConsumer,true);
           buffWriter = new BufferedWriter(fileWriter);
           buffWriter = appendMeterColumName(buffWriter);
            
        } 
        catch (IOException e) {
        	logger.info("error message*****"+e.getMessage());
            e.printStackTrace();
        }
        return buffWriter;
     }

	/**
	 * Writes two header lines: a tag line with two empty fields, syncAMRConsumerData;;, and a
	 * column line with 26 fields. The column order must match the field order in writePersonFile,
	 * which writes DISCOMID under CISDivision and CONSUMERNUMBER under AccountId.
	 */
	private BufferedWriter appendPersonColumName(BufferedWriter buffWriter) {

	        try {
				 
			      	buffWriter.append("syncAMRConsumerData");
	                buffWriter.append(';');
	                buffWriter.append("");
	                buffWriter.append(';');
	                buffWriter.append("");
					buffWriter.newLine();
		               
	                buffWriter.append("syncAMRConsumerData");
	                buffWriter.append(';');
	                buffWriter.append("CISDivision");
	                buffWriter.append(';');
	                buffWriter.append("SubDivisionId");
	                buffWriter.append(';');
	                buffWriter.append("AccountId");
	                buffWriter.append(';');
	                buffWriter.append("PremisesID");
	                buffWriter.append(';');
	                buffWriter.append("ServicePointID");
	                buffWriter.append(';');
	                buffWriter.append("Name");
	                buffWriter.append(';');
	                buffWriter.append("PhoneNumber");
	                buffWriter.append(';');
	                buffWriter.append("SerialNumber");
	                buffWriter.append(';');
	                buffWriter.append("Manufacturer");
	                buffWriter.append(';');
	                buffWriter.append("Multiplier");
	                buffWriter.append(';');
	                buffWriter.append("TimeofUse");
	                buffWriter.append(';');
	                buffWriter.append("OrganisationType");
	                buffWriter.append(';');
	                buffWriter.append("SupplyType");
	                buffWriter.append(';');
	                buffWriter.append("VoltageLevel");
	                buffWriter.append(';');
	                buffWriter.append("ConnectionCategory ");
	                buffWriter.append(';');
	                buffWriter.append("SanctionedLoad");
	                buffWriter.append(';');
	                buffWriter.append("EnergisationDate");
	                buffWriter.append(';');
	                buffWriter.append("Address");
	                buffWriter.append(';');
	                buffWriter.append("City");
	                buffWriter.append(';');
	                buffWriter.append("Postal");
	                buffWriter.append(';');
	                buffWriter.append("LastUpdatedDate");
	                buffWriter.append(';');
	                buffWriter.append("DisconnectionStatus");
	                buffWriter.append(';');
	                buffWriter.append("MeterId");
	                buffWriter.append(';');
	                buffWriter.append("SaId");
	                buffWriter.append(';');
	                buffWriter.append("PersonId");
	                
	                  
				
	                buffWriter.newLine();
			            

	            } catch (IOException e) {
	                e.getStackTrace();
	            }
	         return buffWriter;
	     }

	/**
	 * Writes one 26-field line that starts with the same tag as the header. Values pass through
	 * SetValueAsNULLString, so an empty value is written as NULL rather than as an empty field.
	 * Any exception is rethrown as RuntimeException, so the loop in prepareFile skips the status
	 * update for the row.
	 */
	private void writePersonFile(BufferedWriter buffWriter, SQLResultRow row) {
		// fields to be written in the csv file
		try {
							
			buffWriter.write("syncAMRConsumerData");
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("DISCOMID")));
			buffWriter.append(';');
			String subdivisionid = row.getString("SUBDIVISIONID");
			// Drops the first three characters and then the last one, e.g. SDO123X becomes 123X
			// and then 123; the check only needs SDO somewhere in the value and a length above 3.
			if( subdivisionid !=null && subdivisionid.contains("SDO") && subdivisionid.length()>3){
				subdivisionid = subdivisionid.substring(3);
				subdivisionid = subdivisionid.substring(0, subdivisionid.length()-1);
			 }
			buffWriter.write(SetValueAsNULLString(subdivisionid));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("CONSUMERNUMBER")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("PREMISESID")));
			buffWriter.append(';');
			// ServicePointID is 2 for the four bill cycle codes ending in N and 1 otherwise, e.g.
			// PVMN gives 2 and PVMH gives 1; writeMeterFile uses the same rule, so the two files
			// agree.
			String servicepointid = "1";
			String billCycleFlg = row.getString("BILL_CYCLE_FLG");
			if(billCycleFlg != null && ( (billCycleFlg.equals("PVMN")) || (billCycleFlg.equals("PUMN")) || (billCycleFlg.equals("DVMN")) || (billCycleFlg.equals("MVMN")))){
				servicepointid = "2";
			}
			buffWriter.write(SetValueAsNULLString(servicepointid));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("NAME")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("PHONENUMBER")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("SERIALNUMBER")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("MANUFACTURER")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("MULTIPLIER")));
			buffWriter.append(';');
			// TimeofUse and OrganisationType are the same constants on every line.
			String timeOfUse = "YES";
			buffWriter.write(timeOfUse);
			buffWriter.append(';');
			String organisationType = "HT";
			buffWriter.write(organisationType);
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("SUPPLYTYPE")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("VOLTAGELEVEL")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("CONNECTIONCATEGORY")));
			buffWriter.append(';');
			// If getBigDecimal returns null, String.valueOf turns it into the text null, which
			// SetValueAsNULLString then writes as NULL.
			buffWriter.write(SetValueAsNULLString(String.valueOf(row.getBigDecimal("SANCTIONEDLOAD"))));
			buffWriter.append(';');
			buffWriter.write(CheckNull(row.getDate("ENERGISATIONDATE"),true));
			buffWriter.append(';');
			// Semicolons are removed from the address because ';' is the field separator; the
			// value is already non-null after SetValueAsNULLString.
			buffWriter.write(RemoveUnWanted(SetValueAsNULLString(row.getString("ADDRESS"))));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("CITY")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("POSTAL")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("BC")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("DISCONNECTIONSTATUS")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("METERID")));
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("SAID")));	
			buffWriter.append(';');
			buffWriter.write(SetValueAsNULLString(row.getString("PERSONID")));	
			// Raised only after every field of the line has been written.
			recCountPerson++;
			buffWriter.newLine();
	}
			catch (Exception e){
				e.printStackTrace();
				throw new RuntimeException(e);
			}
	
	}
	/**
	 * Writes the meter file's tag line and a 30-field column line; the order must match
	 * writeMeterFile field for field.
	 */
	private BufferedWriter appendMeterColumName(BufferedWriter buffWriter) {
     
		try {
                    
            buffWriter.append("syncConsumerMeterModemData");
            buffWriter.append(';');
            buffWriter.append("");
            buffWriter.append(';');
            buffWriter.append("");
            buffWriter.newLine();
            
            buffWriter.append("syncConsumerMeterModemData");
            buffWriter.append(';');
            buffWriter.append("DiscomId");
            buffWriter.append(';');
            buffWriter.append("ConsumerNumber");
            buffWriter.append(';');
            buffWriter.append("PremisesID");
            buffWriter.append(';');
            buffWriter.append("ServicePointID");
            buffWriter.append(';');
            buffWriter.append("SerialNumber");
            buffWriter.append(';');
            buffWriter.append("BadgeNumber");
            buffWriter.append(';');
            buffWriter.append("Manufacturer");
            buffWriter.append(';');
            buffWriter.append("MeasurementType");
            buffWriter.append(';');
            buffWriter.append("MeterModel");
            buffWriter.append(';');
            buffWriter.append("ProtocolType");
            buffWriter.append(';');
            buffWriter.append("InternalCTRatio");
            buffWriter.append(';');
		    buffWriter.append("InternalPTRatio");
		    buffWriter.append(';');
		    buffWriter.append("ExternalCTRatio");
		    buffWriter.append(';');
		    buffWriter.append("ExternalPTRatio");
		    buffWriter.append(';');
		    buffWriter.append("BaudRate");
		    buffWriter.append(';');
		    buffWriter.append("MeterInstallationDate");
		    buffWriter.append(';');
		    buffWriter.append("RemovalDateTime");
		    buffWriter.append(';');
		    buffWriter.append("ModemSerailNo");
		    buffWriter.append(';');
		    buffWriter.append("ManufacturerName");
		    buffWriter.append(';');
		    buffWriter.append("IMEINo");
		    buffWriter.append(';');
		    buffWriter.append("Status");
		    buffWriter.append(';');
		    buffWriter.append("ModemInstallationDate");
		    buffWriter.append(';');
		    buffWriter.append("SIMSerialNo");
		    buffWriter.append(';');
		    buffWriter.append("RecordType");
		    buffWriter.append(';');
		    buffWriter.append("BusinessChangeDate");
		    buffWriter.append(';');
		    buffWriter.append("SimStaticIPAddress");
		    buffWriter.append(';');
		    buffWriter.append("ConnectedMeterCommuPort");
		    buffWriter.append(';');
		    buffWriter.append("EnergyMF");
		    buffWriter.append(';');
		    buffWriter.append("METERUSAGETYPE");
		  
	       
		    buffWriter.newLine();
        } catch (IOException e) {
        e.getStackTrace();
    }
 return buffWriter;
}
	/**
	 * Writes one 30-field line in the column order of appendMeterColumName, with the same NULL
	 * handling and the same rethrow as writePersonFile.
	 */
	private void writeMeterFile(BufferedWriter buffWriter, SQLResultRow row) {
			try {
					
					
			
					buffWriter.write("syncConsumerMeterModemData");
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("DISCOMID")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("CONSUMERNUMBER")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("PREMISESID")));
					buffWriter.append(';');
					String servicepointid = "1";
					String billCycleFlg = row.getString("BILL_CYCLE_FLG");
					if(billCycleFlg != null && ( (billCycleFlg.equals("PVMN")) || (billCycleFlg.equals("PUMN")) || (billCycleFlg.equals("DVMN")) || (billCycleFlg.equals("MVMN")))){
						servicepointid = "2";
					}
					buffWriter.write(SetValueAsNULLString(servicepointid));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("SERIALNUMBER")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("BADGENUMBER")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("MANUFACTURER")));
					buffWriter.append(';');
					// MeasurementType and MeterModel are both written as the constant 3P4W, and
					// ConnectedMeterCommuPort below as RJ11.
					String measurementType = "3P4W";
					buffWriter.write(measurementType);
					buffWriter.append(';');
					String meterModel = "3P4W";
					buffWriter.write(meterModel);
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("PROTOCOLTYPE")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("INTERNALCTRATIO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("INTERNALPTRATIO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("EXTERNALCTRATIO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("EXTERNALPTRATIO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("BAUDRATE")));
					buffWriter.append(';');
					buffWriter.write(CheckNull(row.getDate("METERINSTALLATIONDATE"),true));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("REMOVALDATETIME")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("MODEMSERAILNO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("MANUFACTURERNAME")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("IMEINO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("STATUS"))); 
					buffWriter.append(';');					
					buffWriter.write(SetValueAsNULLString(CheckNull(row.getDate("MODEMINSTALLATIONDATE"),true)));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("SIMSERIALNO")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("RECORDTYPE")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("BC")));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("SIMSTATICIPADDRESS")));
					buffWriter.append(';');
					String connectedmPort = "RJ11";
					buffWriter.write(SetValueAsNULLString(connectedmPort));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(String.valueOf(row.getBigDecimal("ENERGYMF"))));
					buffWriter.append(';');
					buffWriter.write(SetValueAsNULLString(row.getString("METERUSAGETYPE")));
					recCountMeter++;
					buffWriter.newLine();
						
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				
		}
	
	/**
	 * Only semicolons are removed and other characters pass through unchanged; the value must not
	 * be null.
	 */
	private String RemoveUnWanted(String value) {
		return value.replaceAll(";", "");
	}
	
	
	/**
	 * Trims the result of CommonUtils.CheckNull and replaces an empty result, or NA or null in any
	 * letter case, with NULL, so no field written through this method is empty; e.g. a trimmed na
	 * becomes NULL.
	 */
	private String SetValueAsNULLString(String value) {
		value = CommonUtils.CheckNull(value).trim();
		if (value.length() == 0 || value.equalsIgnoreCase("NA") || value.equalsIgnoreCase("null"))
			value = "NULL";

		return value;
	}
	
	
	/**
	 * Returns NULL for a missing date; with needFormat the date is written as yyyy-MM-dd, e.g. 5
	 * March 2021 becomes 2021-03-05. Every call in this class passes true.
	 */
	private String CheckNull(Date date,boolean needFormat) {
		if (date != null) {
			if(needFormat){
				DateFormat dateTimeFormat = new DateFormat("yyyy-MM-dd");
				return date.toString(dateTimeFormat).trim();
			}else{
				return date.toString().trim();
			}
		} else
			return "NULL";
	}
	

	/**
	 * Sets STATUS_FLG to C on every audit row with this consumer number, not only on the latest
	 * row the query read, so none of them is selected while it stays C. An exception from the
	 * update propagates to the row's catch in prepareFile, which logs it and moves on.
	 */
	public void updateStatusFlag(String CONSUMERNUMBER) {
		
		String query = " update CM_AUDIT_TBL set STATUS_FLG='C' where CONSUMERNUMBER= :consumerNumber";
		PreparedStatement preparedStatement = createPreparedStatement(query);
			preparedStatement.bindString("consumerNumber", CONSUMERNUMBER, null);
			preparedStatement.executeUpdate();
			preparedStatement.close();
		
	}	
	
	/**
	 * Flushes and closes each non-null writer; a flush failure is printed and closing still goes
	 * ahead, while an exception from close goes to the outer catch and skips the remaining steps.
	 */
	private void saveData(BufferedWriter buffWriterInPerson, BufferedWriter buffWriterInMeter) {
		try{
				
				if (buffWriterInPerson != null) {
					try {
						buffWriterInPerson.flush();
					} catch (Exception e) {
						e.printStackTrace();
					}
					buffWriterInPerson.close();
					buffWriterInPerson = null;
				}
				
				if (buffWriterInMeter != null) {
					try {
						buffWriterInMeter.flush();
					} catch (Exception e) {
						e.printStackTrace();
					}
					buffWriterInMeter.close();
					buffWriterInMeter = null;
				}
				
					
					logger.info("In method Save data, Records written to Meter File "+recCountMeter);
					logger.info("In method Save data, Records written to Person File "+recCountPerson);
					
				
			}
	
		 catch (Exception e){
			e.printStackTrace();
		}

	}
	
	 
	/*Customer code starts for createExecutionStrategy and executeWorkUnit 
	 * CreateExecutionStrategy has CommitStrategy for the @ThreadWorkerClass to execute	
	 */
	
	/**
	 * Worker class for this batch; the files are generated in getJobWork, so each work unit does nothing.
	 * 
	 */
	public static class Worker extends CmHvWorker_Gen {
		
		/**
		 * Uses the standard commit strategy; the unit it runs does no work of its own, because the
		 * updates happen in getJobWork.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			
			return new StandardCommitStrategy(this);
		}
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			
			// Returns true without doing anything, because the files and status updates are
			// already done in getJobWork.
			return true;
		}

	}

	/**
	 * This method is used as a currentWorker class for this batch and used by framework to make the worker class to process the thread work units
	 * 
	 */
	public Class<Worker> getThreadWorkerClass() {
		
		// The framework creates this Worker to run the single unit returned by getJobWork.
		return Worker.class;
	}
	
}
