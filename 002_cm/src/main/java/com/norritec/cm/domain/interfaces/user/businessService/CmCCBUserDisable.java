/*
 * Disables an existing user by deleting all of the user's to-do role rows and then setting each of
 * the user's group memberships to expire on the current date. read reports FLAG true when at least
 * one membership was updated and false when the user has none. For an unknown user ID it adds a
 * missing-field error instead of setting FLAG.
 */
package com.norritec.cm.domain.interfaces.user.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_DTO;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CmCCBUserDisable extends CmCCBUserDisable_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmCCBUserDisable.class);
	String userId = "";

	DataElement root = new DataElement();

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError 
	{
		userId =pageHeader.get(CmCCBUserDisable_Gen.STRUCTURE.HEADER.USER_ID);
		User_Id user_Id = new User_Id(userId);
	
		if(isNull(user_Id.getEntity())){
			addError(MessageRepository.fieldMissing("User_id dos not exist."));
		}else{
			if(updateUserGroupDate(user_Id)){
				root.put(CmCCBUserDisable_Gen.STRUCTURE.FLAG, "true");
			}else{
				root.put(CmCCBUserDisable_Gen.STRUCTURE.FLAG, "false");
			}
		}
		return root;
	}

	/**
	 * Gets the year, month and day by formatting the current time and splitting on slashes. The
	 * third piece holds the two-digit day followed by the time, so only its first two characters
	 * are kept. removeToDoRole always returns true, so the expiration update always runs after the
	 * roles are deleted.
	 */
	private boolean updateUserGroupDate(User_Id user_Id) {
		
		int year ;
		int day ;
		int month ;
		String years ;
		String months ;
		String days ;
		
		boolean returunVal = false;
				
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dates = new Date();
			String dated [] = dateFormat.format(dates).split("/");
			years = dated[0];
			months = dated[1];
			days = dated[2].substring(0,2);
			
			if(removeToDoRole(user_Id))
				{
				Query query = createQuery("FROM UserGroupUser ugu WHERE ugu.id.user =:userId");
				query.bindId("userId", (StringId)user_Id);
				List<UserGroupUser> userGroups;
				userGroups = query.list();
			
						for(UserGroupUser user : userGroups){
							
							year = Integer.parseInt(years);
							day = Integer.parseInt(days);
							 
							month = Integer.parseInt(months);
							 
							UserGroupUser_Id userGroupUser_Id = user.getId();
							
							// Each membership's DTO is copied, given today's date as expiration
							// and written back through its entity.
							UserGroupUser_DTO usrGroupDto = user.getDTO();
							
							com.norritec.base.api.datatypes.Date exDate = new com.norritec.base.api.datatypes.Date(year, (month),day);
							
							usrGroupDto.setExpirationDate(exDate);
							// By using getEntity method
							
							userGroupUser_Id.getEntity().setDTO(usrGroupDto);
							returunVal = true;
						}
				logger.info("User group expiration Date has updated.");
				return returunVal;	
				}
			return returunVal;
	}
	/**
	 * Deletes the user's rows from CI_ROLE_USER with a direct SQL statement and logs only when at
	 * least one row was removed. The result is true whatever the count.
	 */
	public boolean removeToDoRole(User_Id userId){
		boolean result =true;
		String strQuery = "DELETE FROM CI_ROLE_USER WHERE USER_ID=:userId";	
		PreparedStatement statement = createPreparedStatement(strQuery);
		statement.bindId("userId", (StringId)userId);		
		int x =statement.executeUpdate();
		if(x>0){
			logger.info("ToDo role has deleted for this user ("+userId.getIdValue()+").");			
		}
		return result;		
	}
	
}
