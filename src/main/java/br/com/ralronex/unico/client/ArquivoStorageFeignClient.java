/*
 * Declares a Feign client for stored files in the unico-api service. It reads file metadata and
 * asks the service for upload, download and display URLs. It also creates, updates and deletes
 * file records and marks them as signed. The base address comes from the eureka-host property with
 * a localhost:8761 fallback, followed by /unico-api.
 */
package br.com.ralronex.unico.client;

import br.com.ralronex.arquivos.domain.response.ArquivoUrl;
import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.unico.client.dto.ArquivoDTO;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "unico-arquivos-storage", url = "${eureka-host:http://localhost:8761}/unico-api")
public interface ArquivoStorageFeignClient {
	
	@GetMapping(value = "/rest/arquivos-storage/{id}")
	public ArquivoDTO findOne(@PathVariable("id") Long id);
	
	/**
	 * Every argument is a required query parameter, and the service answers with an ArquivoUrl for
	 * a later upload instead of receiving the file here.
	 */
	@GetMapping(value = "/rest/arquivos-storage/url/upload")
	public ArquivoUrl getUrlUpload(@RequestParam("modulo") Modulo modulo, @RequestParam("filePath") String filePath,
			@RequestParam("fileName") String fileName, @RequestParam("contentType") String contentType);
	
	/**
	 * Takes the stored fullPath plus the fileName, just as getUrlDisplay does. The two differ only
	 * in the endpoint they call.
	 */
	@GetMapping(value = "/rest/arquivos-storage/url/download")
	public ArquivoUrl getUrlDownload(@RequestParam("fullPath") String fullPath, @RequestParam("fileName") String fileName);
	
	@GetMapping(value = "/rest/arquivos-storage/url/display")
	public ArquivoUrl getUrlDisplay(@RequestParam("fullPath") String fullPath, @RequestParam("fileName") String fileName);
	
	/**
	 * Uses the same POST path as createWithFile, and the JSON content type selects this mapping,
	 * which sends only the metadata.
	 */
	@PostMapping(value = "/rest/arquivos-storage", consumes = MediaType.APPLICATION_JSON_VALUE)
	public ArquivoDTO create(@Valid @RequestBody ArquivoDTO arquivo);
	
	/**
	 * Sends the metadata and the file content as two multipart parts named arquivo and file.
	 */
	@PostMapping(value = "/rest/arquivos-storage", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	public ArquivoDTO createWithFile(@RequestPart("arquivo") ArquivoDTO arquivo, @RequestPart("file") MultipartFile file);
	
	@RequestMapping(value = "rest/arquivos/{id}", method = RequestMethod.DELETE)
	public void delete(@PathVariable(value = "id") Long id);
	
	/**
	 * Sends a POST with only the id in the path and no body, and nothing is read back.
	 */
	@RequestMapping(value = "rest/arquivos/mark-signed/{id}", method = RequestMethod.POST)
	public void markAsSigned(@PathVariable(value = "id") Long id);
	
	/**
	 * Replaces the record by id with the JSON body and returns what the service stored.
	 */
	@PutMapping(value = "/rest/arquivos-storage/{id}")
	public ArquivoDTO update(@PathVariable(value = "id") Long id, @RequestBody ArquivoDTO arquivo);

}
