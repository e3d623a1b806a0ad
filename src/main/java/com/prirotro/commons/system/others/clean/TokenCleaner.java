/*
 * Finds the stored tokens that the DAO matches to this client's id and to a cutoff one hour before
 * now, then deletes them in one batch. Each step is logged.
 */
package com.prirotro.commons.system.others.clean;

import com.prirotro.commons.system.dao.token.TokenDao;
import com.prirotro.commons.system.domain.user.Token;
import com.prirotro.commons.system.security.common.SystemProperties;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TokenCleaner {

    private static Logger logger = Logger.getLogger(TokenCleaner.class);

    /**
     * Must be injected by Spring before clearExpiredToken runs.
     */
    @Autowired
    private TokenDao tokenDao;

    public void clearExpiredToken() {

        logger.info("Token Cleaner Started ...");

        String clientId = SystemProperties.getRuntimeProperty("client.id");
        Calendar now = Calendar.getInstance();
        // The cutoff is now minus 60 minutes, so a run at 10:30 passes 09:30.
        now.add(Calendar.MINUTE, -60);
        Timestamp expDate = new Timestamp(now.getTimeInMillis());

        logger.info("expDate : " + expDate + " and client id : " + clientId);
        List<Token> tokens = tokenDao.getTokensByClientIdAndExpDate(expDate, clientId);

        // Skips the delete call when the DAO returns null or an empty list.
        if (CollectionUtils.isNotEmpty(tokens)) {
            
            logger.info("Token size is : " + tokens.size());
            tokenDao.deleteTokens(tokens);
        }
        
        logger.info("Token Cleaner End ...");
    }
}
