/*
 * Lets Jackson rebuild a Spring Data page from page JSON. The creator reads content, number, size
 * and totalElements, and the pageable and sort entries are ignored.
 */
package br.com.ralronex.core.utils;

import java.util.List;

import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 
 * Página que o Jackson lê a partir de uma página do Spring serializada
 *
 */
@JsonIgnoreProperties({ "pageable", "sort" })
public class EloPage<T> extends PageImpl<T> {

	private static final long serialVersionUID = 1L;

	@JsonCreator
	public EloPage(@JsonProperty("content") List<T> content, @JsonProperty("number") int number,
			@JsonProperty("size") int size, @JsonProperty("totalElements") long totalElements) {
		// Math.max turns a size of 0 into 1, because PageRequest.of rejects sizes below one.
		super(content, PageRequest.of(number, Math.max(size, 1)), totalElements);
	}
}
