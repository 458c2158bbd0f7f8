/*
 * Declares an empty interface in the storage package that gives implementers no methods to
 * provide.
 */
package com.selnodor.eco.storage;

public interface CacheService {
}
