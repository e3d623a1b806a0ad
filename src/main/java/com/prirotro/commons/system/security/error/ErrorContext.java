package com.prirotro.commons.system.security.error;

/*
 * Type that ErrorLookup and IErrorHandler name; nothing reads a member of it yet.
 */
public class ErrorContext {
}
