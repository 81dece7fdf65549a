/*
 * App content read through the platform's content providers. ImageModule supplies the one
 * implementation, ContentResolverRepository.
 */
package content

interface ContentRepository
