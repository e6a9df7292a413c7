/*
 * Reads the STARTDET header as a yyyy-MM-dd date, adds one calendar day, and returns the new date
 * in the same format under the STARTDET field.
 */
package com.norritec.cm.domain.billing.billCalcService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateInc extends DateInc_Gen {


		public static Logger logger = LoggerFactory.getLogger(DateInc.class);

		String currentDate = null;
		/**
		 * Created once per page instance and refilled by each read call, so the same element is
		 * returned every time.
		 */
		private DataElement root = new DataElement();

				@Override
				protected DataElement read(PageHeader pageHeader) throws ApplicationError {
					logger.info("Start Inside DataElement read(PageHeader pageHeader) method************");
					String convertedDate=null;
					try{
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");					
						Calendar cal= Calendar.getInstance();
						cal.setTime(dateFormat.parse(pageHeader.get(STRUCTURE.HEADER.STARTDET)));
						// Calendar.add rolls over month and year, so the last day of a month
						// becomes day one of the next.
						cal.add(Calendar.DATE, 1);
						convertedDate=dateFormat.format(cal.getTime());
						logger.info("Date increase by one : "+convertedDate);
					}catch(Exception e){
						logger.info(e.getMessage());
					}	
					// If the header is missing or fails to parse, the exception is only logged and
					// STARTDET is stored as null.
					root.put(STRUCTURE.STARTDET, convertedDate);
					return root;	
				}
			}
